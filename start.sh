#!/usr/bin/env bash
# Starts the stub sticker server on 127.0.0.1 with the data in stubs/server/data, then runs the app
# in Robolectric from its launcher (StartApp), pointed at that server by sticker.server. It writes a
# PNG of each screen it shows under target/screens/ and prints their paths.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8765}
java stubs/server/StickerServer.java "$port" stubs/server/data &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 100); do (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsticker.server="http://127.0.0.1:$port/"
