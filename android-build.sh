#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the classes of the AARs that maven-dependency-plugin
# copied (main ones into target/classes, test-only ones into target/test-classes) and runs
# Debian's aapt over the app's and the AARs' resources, making R for the app and each library
# package, and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aar/x"
res=() pkgs=()
for aar in $(find "$t/aar/all" -name '*.aar' | sort); do
  rel=${aar#$t/aar/all/}
  x="$t/aar/x/$rel"
  if [ -f "$t/aar/main/$rel" ]; then dest="$t/classes"; else dest="$t/test-classes"; fi
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$dest" -x 'META-INF/*'
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/*'; done
  fi
  [ "$dest" = "$t/classes" ] || continue
  [ -d "$x/res" ] && res+=(-S "$x/res")
  if [ -s "$x/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
