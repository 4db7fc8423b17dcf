package unnamed;

/**
 * One round of the bitsliced cipher; it works on the shared CipherState, and the byte arrays are
 * passed through.
 */
interface RoundFunction {

    /**
     * Rounds share one state, so their call order decides the result.
     */
    void permute(byte[] input, byte[] output);
}
