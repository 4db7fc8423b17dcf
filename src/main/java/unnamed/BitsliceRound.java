/*
 * Runs one fixed, straight-line Boolean circuit over the numbered words of a CipherState. Every
 * statement combines two words with AND, AND-NOT, OR or XOR and stores the result in a word of the
 * same object, so each bit position is computed on its own and every bit lane runs the same
 * circuit. Words play three roles: inputs carried in from before the call, scratch temporaries
 * reused many times, and accumulators into which a finished sub-result is XORed. Statement order
 * therefore decides which value each read sees. The state object passed to the constructor is kept
 * by reference, so permute's results are seen only through that object.
 */
package unnamed;

/**
 * Has no state of its own besides the reference below. Two instances built over the same
 * CipherState read and write the same words, so calling permute on one changes what the other
 * sees.
 */
final class BitsliceRound implements RoundFunction {

	/**
	 * Assigned only in the constructor within this class. permute dereferences it in its first
	 * statement, so a null here fails there with a NullPointerException.
	 */
	private CipherState cipherState;

	/**
	 * Keeps the caller's object itself, not a copy, so changes made through either reference are
	 * visible to both.
	 */
	BitsliceRound(CipherState cipherState) {
		this.cipherState = cipherState;
	}

	// One bitsliced round over the shared state words; the byte arrays are not touched here.
	@Override
	public final void permute(byte[] input, byte[] output) {

		// The first block, down to the v17 step, derives helper terms only from the entry values
		// of v2, v3, v5 and v6. Those terms stay untouched in v1 and v4 through v17 until v72 has
		// been updated further down, where each is folded together with v72. Example with four-bit
		// lanes: v2 = 1100 and v3 = 1010 give v1 = 1100 & 0101 = 0100, set only where v2 holds and
		// v3 does not.
		cipherState.v1 = cipherState.v2 & ~cipherState.v3;

		// Accumulates rather than overwrites: v4 keeps its entry value with v2 & ~v3 XORed in. It
		// then waits, unchanged, until the v6 step after v72 is known.
		cipherState.v4 = cipherState.v1 ^ cipherState.v4;

		// v1 is reused at once, because the v2 & ~v3 value was needed only for v4. With the next
		// line, v1 becomes v6 ^ (v5 | v3), which waits until it is masked as v72 & ~v1.
		cipherState.v1 = cipherState.v5 | cipherState.v3;

		cipherState.v1 = cipherState.v6 ^ cipherState.v1;

		// v7 = v3 ^ v2 feeds v8 and v9 on the next two lines. v7 itself is kept until it is ORed
		// with v72 in the v88 chain.
		cipherState.v7 = cipherState.v3 ^ cipherState.v2;

		cipherState.v8 = cipherState.v7 ^ cipherState.v5;

		// v9 keeps the bits of v7 outside v5. It is read twice later, each time XORed with a word
		// that was first ORed with v72: once for v13 and once for v89.
		cipherState.v9 = cipherState.v7 & ~cipherState.v5;

		cipherState.v10 = cipherState.v3 & cipherState.v2;

		// Together with the next line this gives v11 = v10 & v5, since x ^ (x & ~y) = x & y. For
		// example, v10 = 1 and v5 = 1 give 1 ^ 0 = 1, while v10 = 1 and v5 = 0 give 1 ^ 1 = 0.
		cipherState.v11 = cipherState.v10 & ~cipherState.v5;

		cipherState.v11 = cipherState.v10 ^ cipherState.v11;

		// v12 and v13 both start as v5 | v10. v12 has v6 folded in on the next line, so v13
		// recomputes the plain OR because v12 no longer holds it.
		cipherState.v12 = cipherState.v5 | cipherState.v10;

		cipherState.v12 = cipherState.v6 ^ cipherState.v12;

		cipherState.v13 = cipherState.v5 | cipherState.v10;

		// With v10 = v3 & v2, v2 & ~v10 equals v2 & ~v3. v14 is read next for v15 and then not
		// again until the v89 chain.
		cipherState.v14 = cipherState.v2 & ~cipherState.v10;

		cipherState.v15 = cipherState.v5 | cipherState.v14;

		cipherState.v15 = cipherState.v6 ^ cipherState.v15;

		// v16 and v17 share the term v10 & ~v5, which is zero wherever v5 is set. v16 XORs it into
		// v3 and v17 into v2, so each is its input with the bits flipped where v10 holds and v5
		// does not.
		cipherState.v16 = cipherState.v10 & ~cipherState.v5;

		cipherState.v16 = cipherState.v3 ^ cipherState.v16;

		cipherState.v17 = cipherState.v10 & ~cipherState.v5;

		cipherState.v17 = cipherState.v2 ^ cipherState.v17;

		// The second block works from the entry values of v18, v20 to v23, v25 and v26, with v19
		// as the selector, and ends in an update of v24. v19, v23, v25 and v26 are all replaced
		// much later, and the reads here need their old values, so this block must stay ahead of
		// those updates.
		cipherState.v18 = cipherState.v18 & ~cipherState.v19;

		cipherState.v18 = cipherState.v20 ^ cipherState.v18;

		cipherState.v21 = cipherState.v19 | cipherState.v21;

		cipherState.v21 = cipherState.v22 ^ cipherState.v21;

		// Taken with the lines around it, v21 becomes v18 ^ (v23 & ~(v22 ^ (v19 | old v21))), the
		// value XORed into v24 next. v23 acts as a mask, so wherever v23 is clear, v24 just picks
		// up v18.
		cipherState.v21 = cipherState.v23 & ~cipherState.v21;

		cipherState.v21 = cipherState.v18 ^ cipherState.v21;

		// This is the first of two updates to v24. From the v72 stage on it is read as a mask in
		// many steps. Its second update comes near the v79 stage, and only the step right after
		// that sees the newer value.
		cipherState.v24 = cipherState.v21 ^ cipherState.v24;

		// v21 is reused here: (v25 & v19) ^ v26 is added into v27, which starts the cascade v27,
		// v28, v29, v30. v25 and v26 are still their entry values here.
		cipherState.v21 = cipherState.v25 & cipherState.v19;

		cipherState.v21 = cipherState.v26 ^ cipherState.v21;

		cipherState.v27 = cipherState.v21 ^ cipherState.v27;

		// Each step XORs the word just updated into the next. v30 therefore ends up as its entry
		// value XOR the entry values of v29 and v28 XOR the new v27. v28 and v29 are overwritten
		// right after, so their cascaded values count only through v30.
		cipherState.v28 = cipherState.v27 ^ cipherState.v28;

		cipherState.v29 = cipherState.v28 ^ cipherState.v29;

		cipherState.v30 = cipherState.v29 ^ cipherState.v30;

		// With v30 settled, v29 and v28 become masks of v30 against v31: v29 = v31 & ~v30 and v28
		// = v30 | v31. Both are held unchanged until the v139 stage much further down.
		cipherState.v29 = cipherState.v31 & ~cipherState.v30;

		cipherState.v28 = cipherState.v30 | cipherState.v31;

		cipherState.v27 = cipherState.v30 | cipherState.v31;

		// (v30 | v31) ^ v31 reduces to v30 & ~v31. For v30 = 1 and v31 = 1 it gives 1 ^ 1 = 0; for
		// v30 = 1 and v31 = 0 it gives 1 ^ 0 = 1. The next two lines make v27 = v32 & ~(v30 &
		// ~v31) & ~v33, held until the v139 stage.
		cipherState.v27 = cipherState.v31 ^ cipherState.v27;

		cipherState.v27 = cipherState.v32 & ~cipherState.v27;

		cipherState.v27 = cipherState.v27 & ~cipherState.v33;

		// v34 gets v30 ORed in here and the v36 term XORed in later; only after both is it folded
		// into v47.
		cipherState.v34 = cipherState.v30 | cipherState.v34;

		// The lines up to the v38 step add v36 ^ (v35 & ~v19) ^ v37, all as entry values, into
		// v38. v37 is then overwritten straight away, so its accumulated value matters only
		// through v38.
		cipherState.v35 = cipherState.v35 & ~cipherState.v19;

		cipherState.v35 = cipherState.v36 ^ cipherState.v35;

		cipherState.v37 = cipherState.v35 ^ cipherState.v37;

		cipherState.v38 = cipherState.v37 ^ cipherState.v38;

		// From here up to the v57 update, the block is driven by the new v38 with v39, v32, v41
		// and v30. It repeatedly forms the combinations of v38 and v39 (both set, only one set,
		// either set, differ) and passes them through masks of v32 and v41.
		cipherState.v37 = cipherState.v38 & cipherState.v39;

		cipherState.v40 = cipherState.v37 ^ cipherState.v40;

		cipherState.v40 = cipherState.v40 | cipherState.v41;

		// This yields v40 = v38 ^ ((v37 ^ old v40) | v41), where v37 = v38 & v39. v40 is not
		// written again before the v21 chain reads it just ahead of the v57 update.
		cipherState.v40 = cipherState.v38 ^ cipherState.v40;

		cipherState.v35 = cipherState.v32 & cipherState.v37;

		// x ^ (y & x) equals x & ~y, so v35 becomes v37 & ~v32, that is, v38 & v39 & ~v32. For
		// example, v37 = 1 and v32 = 1 give 1 ^ 1 = 0.
		cipherState.v35 = cipherState.v37 ^ cipherState.v35;

		cipherState.v42 = cipherState.v35 ^ cipherState.v42;

		cipherState.v42 = cipherState.v30 | cipherState.v42;

		// v35 is reused: v39 & ~v37 with v37 = v38 & v39 reduces to v39 & ~v38. The v36, v21 and
		// v18 steps build on this term.
		cipherState.v35 = cipherState.v39 & ~cipherState.v37;

		cipherState.v36 = cipherState.v32 & ~cipherState.v35;

		// v36 and v21 start from the same v32 & ~v35. v36 holds it until v50 is XORed in; v21 is
		// turned into v41 & ~v21 on the next line.
		cipherState.v21 = cipherState.v32 & ~cipherState.v35;

		cipherState.v21 = cipherState.v41 & ~cipherState.v21;

		// v18 becomes (v39 & ~v38) ^ v32. It is read twice in the v36 chain, each time with a
		// masked v50 term XORed onto it.
		cipherState.v18 = cipherState.v35 ^ cipherState.v32;

		cipherState.v22 = cipherState.v39 & ~cipherState.v38;

		cipherState.v22 = cipherState.v32 & cipherState.v22;

		cipherState.v20 = cipherState.v41 & ~cipherState.v22;

		// After this XOR, v44 is built as v45 | (v43 ^ (v30 | v43 | v41)) and waits to be combined
		// with v47 before going into v55. v43 is then reused for v32 & v38.
		cipherState.v43 = cipherState.v38 ^ cipherState.v43;

		cipherState.v44 = cipherState.v43 | cipherState.v41;

		cipherState.v44 = cipherState.v30 | cipherState.v44;

		cipherState.v44 = cipherState.v43 ^ cipherState.v44;

		cipherState.v44 = cipherState.v45 | cipherState.v44;

		cipherState.v43 = cipherState.v32 & cipherState.v38;

		cipherState.v46 = cipherState.v43 & ~cipherState.v41;

		cipherState.v47 = cipherState.v38 & ~cipherState.v39;

		// v48 accumulates v38 & ~v39. It is read in the v47 term here and again at the end of the
		// v36 chain.
		cipherState.v48 = cipherState.v47 ^ cipherState.v48;

		cipherState.v47 = cipherState.v41 & cipherState.v48;

		cipherState.v47 = cipherState.v30 | cipherState.v47;

		// v49 = v38 | v39 is kept for the v20 step and the second v47 chain. v50 accumulates it,
		// and the result goes through v21 into v42.
		cipherState.v49 = cipherState.v38 | cipherState.v39;

		cipherState.v50 = cipherState.v49 ^ cipherState.v50;

		cipherState.v21 = cipherState.v50 ^ cipherState.v21;

		cipherState.v42 = cipherState.v21 ^ cipherState.v42;

		cipherState.v20 = cipherState.v49 ^ cipherState.v20;

		cipherState.v20 = cipherState.v20 & ~cipherState.v30;

		cipherState.v21 = cipherState.v41 & ~cipherState.v38;

		// v50 is reused as v38 ^ v39, the term set where exactly one of them is set. The v51, v36,
		// v47, v53 and v56 chains below each mix it with v32 or v41.
		cipherState.v50 = cipherState.v38 ^ cipherState.v39;

		cipherState.v51 = cipherState.v32 & cipherState.v50;

		cipherState.v51 = cipherState.v35 ^ cipherState.v51;

		cipherState.v51 = cipherState.v41 & ~cipherState.v51;

		cipherState.v51 = cipherState.v43 ^ cipherState.v51;

		cipherState.v51 = cipherState.v51 & ~cipherState.v30;

		cipherState.v51 = cipherState.v46 ^ cipherState.v51;

		cipherState.v51 = cipherState.v45 | cipherState.v51;

		cipherState.v51 = cipherState.v42 ^ cipherState.v51;

		// After the chain above, v51 is v42 ^ (v45 | (v46 ^ ((v43 ^ (v41 & ~(v35 ^ (v32 & v50))))
		// & ~v30))). XORing it into v52 makes v52 a finished word; the last block reads v52 only
		// as a mask (x & ~v52 or v52 | x).
		cipherState.v52 = cipherState.v51 ^ cipherState.v52;

		cipherState.v53 = cipherState.v50 ^ cipherState.v53;

		// v53 takes in v50 and then v41 with no masking. It waits unchanged to be XORed into v47.
		cipherState.v53 = cipherState.v53 ^ cipherState.v41;

		cipherState.v36 = cipherState.v50 ^ cipherState.v36;

		cipherState.v36 = cipherState.v36 & ~cipherState.v41;

		cipherState.v36 = cipherState.v18 ^ cipherState.v36;

		cipherState.v34 = cipherState.v36 ^ cipherState.v34;

		cipherState.v36 = cipherState.v41 & cipherState.v50;

		cipherState.v36 = cipherState.v18 ^ cipherState.v36;

		// v20 now holds (v41 & v50) ^ v18 ^ ((v49 ^ v20) & ~v30). The v21 chain reads it as the
		// term XORed in last.
		cipherState.v20 = cipherState.v36 ^ cipherState.v20;

		cipherState.v36 = cipherState.v32 & cipherState.v50;

		cipherState.v36 = cipherState.v37 ^ cipherState.v36;

		cipherState.v36 = cipherState.v36 | cipherState.v41;

		cipherState.v36 = cipherState.v48 ^ cipherState.v36;

		cipherState.v47 = cipherState.v36 ^ cipherState.v47;

		cipherState.v47 = cipherState.v47 & ~cipherState.v45;

		cipherState.v47 = cipherState.v34 ^ cipherState.v47;

		// v54 is updated from v47 = v34 ^ ((v36 ^ v47) & ~v45), where v36 = v48 ^ ((v37 ^ (v32 &
		// v50)) | v41). v54 must be final before the v87 step, because from there on it serves as
		// a mask against v109, v16, v123 and others.
		cipherState.v54 = cipherState.v47 ^ cipherState.v54;

		cipherState.v47 = cipherState.v32 & ~cipherState.v50;

		cipherState.v47 = cipherState.v49 ^ cipherState.v47;

		cipherState.v47 = cipherState.v47 | cipherState.v41;

		cipherState.v47 = cipherState.v22 ^ cipherState.v47;

		cipherState.v47 = cipherState.v47 & ~cipherState.v30;

		cipherState.v47 = cipherState.v53 ^ cipherState.v47;

		cipherState.v44 = cipherState.v47 ^ cipherState.v44;

		// v44, now holding the second v47 chain, is XORed into v55, which is not read again in
		// this method.
		cipherState.v55 = cipherState.v44 ^ cipherState.v55;

		cipherState.v56 = cipherState.v50 ^ cipherState.v56;

		cipherState.v21 = cipherState.v56 ^ cipherState.v21;

		cipherState.v21 = cipherState.v30 | cipherState.v21;

		cipherState.v21 = cipherState.v40 ^ cipherState.v21;

		cipherState.v21 = cipherState.v21 | cipherState.v45;

		cipherState.v21 = cipherState.v20 ^ cipherState.v21;

		// v57 gets v20 ^ ((v40 ^ (v30 | (v56 ^ v21))) | v45). With v58, v57 becomes one of the
		// selectors of the v113 and v136 stages.
		cipherState.v57 = cipherState.v21 ^ cipherState.v57;

		// v21 = v58 | v57 must survive untouched until the v59 step in the v136 stage, where v59 ^
		// v21 reads it. Any new write to v21 between here and there would change that result.
		cipherState.v21 = cipherState.v58 | cipherState.v57;

		// This block starts from the entry values of v59 to v71: v62 gets v61 ^ (v60 | v59) XORed
		// in. The new v62 then selects in each step up to v72 and again for v94, v96 and v115,
		// until v62 is rebuilt in the v139 stage.
		cipherState.v59 = cipherState.v60 | cipherState.v59;

		cipherState.v59 = cipherState.v61 ^ cipherState.v59;

		cipherState.v62 = cipherState.v59 ^ cipherState.v62;

		cipherState.v63 = cipherState.v63 & cipherState.v62;

		// Together these make v63 = v64 ^ (v63 & v62), using the entry values of v63 and v64. v64
		// stays unchanged until the v136 stage.
		cipherState.v63 = cipherState.v64 ^ cipherState.v63;

		cipherState.v65 = cipherState.v62 & ~cipherState.v65;

		cipherState.v65 = cipherState.v66 ^ cipherState.v65;

		// v65 = (v66 ^ (v62 & ~old v65)) & ~v67 is held until the v96 step XORs into it for v98.
		// v66 is read here before it is reused in the v79 block.
		cipherState.v65 = cipherState.v65 & ~cipherState.v67;

		cipherState.v68 = cipherState.v62 & ~cipherState.v68;

		// v68 = v69 ^ (v62 & ~old v68) is held through most of the method, until the v139 stage
		// folds it into v67. v69 is read here before it is reused as scratch in the v79 block.
		cipherState.v68 = cipherState.v69 ^ cipherState.v68;

		cipherState.v70 = cipherState.v62 & ~cipherState.v70;

		cipherState.v70 = cipherState.v71 ^ cipherState.v70;

		cipherState.v70 = cipherState.v67 | cipherState.v70;

		cipherState.v70 = cipherState.v63 ^ cipherState.v70;

		// v72 receives v63 ^ (v67 | (v71 ^ (v62 & ~old v70))). This is the first of two updates to
		// v72. The new v72 is combined with the helper terms from the first block, and with v79
		// and v80 in the block after.
		cipherState.v72 = cipherState.v70 ^ cipherState.v72;

		cipherState.v70 = cipherState.v72 | cipherState.v6;

		cipherState.v70 = cipherState.v73 ^ cipherState.v70;

		// v70 becomes v24 & ~(v73 ^ (v72 | v6)), still using the entry values of v6 and v73. v73
		// is overwritten four lines down and v6 at the v4 step, so this read must stay above both.
		cipherState.v70 = cipherState.v24 & ~cipherState.v70;

		cipherState.v8 = cipherState.v8 ^ cipherState.v72;

		cipherState.v73 = cipherState.v72 & ~cipherState.v74;

		cipherState.v73 = cipherState.v11 ^ cipherState.v73;

		cipherState.v63 = cipherState.v73 & cipherState.v24;

		// x ^ (x & y) equals x & ~y, so v63 becomes v73 & ~v24, with v73 = v11 ^ (v72 & ~v74). The
		// next line keeps it only outside v75: v63 = v75 & ~v63.
		cipherState.v63 = cipherState.v73 ^ cipherState.v63;

		cipherState.v63 = cipherState.v75 & ~cipherState.v63;

		cipherState.v13 = cipherState.v72 | cipherState.v13;

		cipherState.v13 = cipherState.v9 ^ cipherState.v13;

		// v13 = v24 & (v9 ^ (v72 | v13)), still using the first-block v13 = v5 | v10. It is XORed
		// with v15 a few lines later and then feeds v89.
		cipherState.v13 = cipherState.v24 & cipherState.v13;

		cipherState.v12 = cipherState.v12 & ~cipherState.v72;

		cipherState.v12 = cipherState.v76 ^ cipherState.v12;

		cipherState.v12 = cipherState.v24 & ~cipherState.v12;

		cipherState.v1 = cipherState.v72 & ~cipherState.v1;

		cipherState.v1 = cipherState.v74 ^ cipherState.v1;

		// v12, built as v24 & ~(v76 ^ (v12 & ~v72)), now has v1 = v74 ^ (v72 & ~v1) XORed in. It
		// waits for the v10 step that precedes the v93 update.
		cipherState.v12 = cipherState.v1 ^ cipherState.v12;

		cipherState.v77 = cipherState.v77 & ~cipherState.v72;

		cipherState.v77 = cipherState.v5 ^ cipherState.v77;

		cipherState.v70 = cipherState.v77 ^ cipherState.v70;

		// v70 combines v77 = v5 ^ (old v77 & ~v72) with the earlier v24 term and keeps it only
		// inside v75. The v11 term is added before v26 is updated.
		cipherState.v70 = cipherState.v75 & cipherState.v70;

		cipherState.v11 = cipherState.v11 & ~cipherState.v72;

		cipherState.v11 = cipherState.v10 ^ cipherState.v11;

		cipherState.v11 = cipherState.v24 & ~cipherState.v11;

		cipherState.v11 = cipherState.v8 ^ cipherState.v11;

		cipherState.v70 = cipherState.v11 ^ cipherState.v70;

		// v26 is updated with v70 = v8 ^ (v24 & ~(v10 ^ (v11 & ~v72))) ^ (v75 & (v77 ^ old v70)).
		// The v21 step near the top read the entry value of v26; every read from here on sees the
		// new one.
		cipherState.v26 = cipherState.v70 ^ cipherState.v26;

		cipherState.v70 = cipherState.v78 | cipherState.v26;

		cipherState.v11 = cipherState.v78 | cipherState.v26;

		cipherState.v8 = cipherState.v78 & ~cipherState.v26;

		cipherState.v77 = cipherState.v78 | cipherState.v26;

		cipherState.v1 = cipherState.v26 | cipherState.v78;

		// v70, v11 and v77 all start as v78 | v26, but each is consumed at a different later
		// point, so they are separate copies on purpose. v1 = (v26 | v78) ^ v78 reduces to v26 &
		// ~v78, read for v85, v64 and v130.
		cipherState.v1 = cipherState.v78 ^ cipherState.v1;

		cipherState.v6 = cipherState.v72 | cipherState.v6;

		// This is the first write to v6 in the method. Every read of the entry value of v6 (first
		// block and the v70 step) must stay above this line.
		cipherState.v6 = cipherState.v4 ^ cipherState.v6;

		cipherState.v15 = cipherState.v72 | cipherState.v15;

		// v74 still holds its entry value here. It is cleared outside ~v72 only at the v74 step
		// two lines below, so the v15 step depends on this order.
		cipherState.v15 = cipherState.v74 ^ cipherState.v15;

		cipherState.v13 = cipherState.v15 ^ cipherState.v13;

		// A block driven by v79, v80 and v72 starts here, masked by v2 and v82 and ending in
		// updates of v19, v86 and v87. v15 = v79 & ~v72 is kept for the v76 step further down.
		cipherState.v15 = cipherState.v79 & ~cipherState.v72;

		cipherState.v74 = cipherState.v74 & ~cipherState.v72;

		// This is the last read of the entry value of v74. v74 becomes v16 ^ (v74 & ~v72), with
		// the first-block v16 = v3 ^ (v10 & ~v5), and v16 is freed for reuse on the next line.
		cipherState.v74 = cipherState.v16 ^ cipherState.v74;

		cipherState.v16 = cipherState.v72 | cipherState.v80;

		cipherState.v4 = cipherState.v79 & cipherState.v16;

		cipherState.v76 = cipherState.v79 & cipherState.v16;

		cipherState.v16 = cipherState.v16 & ~cipherState.v80;

		cipherState.v4 = cipherState.v16 ^ cipherState.v4;

		// v16 & ~v80, with v16 = v72 | v80, reduces to v72 & ~v80. v4 then becomes v2 & ~((v72 &
		// ~v80) ^ (v79 & (v72 | v80))), which is kept for the v76 step.
		cipherState.v4 = cipherState.v2 & ~cipherState.v4;

		cipherState.v16 = cipherState.v79 & ~cipherState.v72;

		cipherState.v73 = cipherState.v79 & cipherState.v72;

		cipherState.v71 = cipherState.v80 & ~cipherState.v72;

		cipherState.v76 = cipherState.v71 ^ cipherState.v76;

		cipherState.v81 = cipherState.v76 ^ cipherState.v81;

		cipherState.v81 = cipherState.v82 & cipherState.v81;

		cipherState.v71 = cipherState.v79 & cipherState.v71;

		// v71 = v80 & ~v72 and then v80 ^ (v79 & v71). This keeps v80 except where v79 holds and
		// v72 does not; for v80 = 1, v79 = 1, v72 = 0 the result is 1 ^ 1 = 0.
		cipherState.v71 = cipherState.v80 ^ cipherState.v71;

		cipherState.v76 = cipherState.v72 & cipherState.v80;

		cipherState.v73 = cipherState.v76 ^ cipherState.v73;

		cipherState.v73 = cipherState.v2 & ~cipherState.v73;

		cipherState.v73 = cipherState.v71 ^ cipherState.v73;

		cipherState.v69 = cipherState.v79 & cipherState.v76;

		cipherState.v69 = cipherState.v2 & ~cipherState.v69;

		// v83 is read here with its entry value and overwritten eight lines below. v69 = v83 ^ (v2
		// & ~(v79 & v72 & v80)).
		cipherState.v69 = cipherState.v83 ^ cipherState.v69;

		cipherState.v81 = cipherState.v69 ^ cipherState.v81;

		cipherState.v69 = cipherState.v81 | cipherState.v84;

		// From the same v81 two words are split off: v69 takes the OR with v84 and v81 the AND
		// with v84. Each is later XORed with the v66 term, and the results go into v87 and v86.
		cipherState.v81 = cipherState.v84 & cipherState.v81;

		cipherState.v83 = cipherState.v79 & ~cipherState.v76;

		cipherState.v83 = cipherState.v2 & ~cipherState.v83;

		cipherState.v66 = cipherState.v79 & ~cipherState.v76;

		cipherState.v66 = cipherState.v72 ^ cipherState.v66;

		cipherState.v85 = cipherState.v66 ^ cipherState.v85;

		cipherState.v85 = cipherState.v82 & ~cipherState.v85;

		cipherState.v16 = cipherState.v76 ^ cipherState.v16;

		cipherState.v66 = cipherState.v2 & cipherState.v16;

		cipherState.v66 = cipherState.v71 ^ cipherState.v66;

		cipherState.v66 = cipherState.v82 & ~cipherState.v66;

		cipherState.v16 = cipherState.v2 & cipherState.v16;

		cipherState.v76 = cipherState.v80 & ~cipherState.v76;

		cipherState.v15 = cipherState.v76 ^ cipherState.v15;

		cipherState.v16 = cipherState.v15 ^ cipherState.v16;

		cipherState.v16 = cipherState.v82 & ~cipherState.v16;

		cipherState.v16 = cipherState.v73 ^ cipherState.v16;

		cipherState.v76 = cipherState.v79 & ~cipherState.v76;

		cipherState.v76 = cipherState.v72 ^ cipherState.v76;

		cipherState.v4 = cipherState.v76 ^ cipherState.v4;

		cipherState.v85 = cipherState.v4 ^ cipherState.v85;

		cipherState.v4 = cipherState.v85 | cipherState.v84;

		cipherState.v4 = cipherState.v16 ^ cipherState.v4;

		// v4 becomes v62 ^ v16 ^ (v85 | v84), using the v62 from the v59 step. The next line makes
		// v77 = v4 & ~(v78 | v26). v4 is read heavily in the v134 stage.
		cipherState.v4 = cipherState.v4 ^ cipherState.v62;

		cipherState.v77 = cipherState.v4 & ~cipherState.v77;

		cipherState.v85 = cipherState.v84 & cipherState.v85;

		cipherState.v85 = cipherState.v16 ^ cipherState.v85;

		// v19 gets v16 ^ (v84 & v85). The steps in the second block read the entry value of v19,
		// and every read from here on sees the new one, so this update must not move above them.
		cipherState.v19 = cipherState.v85 ^ cipherState.v19;

		cipherState.v85 = cipherState.v1 & ~cipherState.v19;

		cipherState.v83 = cipherState.v76 ^ cipherState.v83;

		cipherState.v66 = cipherState.v83 ^ cipherState.v66;

		cipherState.v81 = cipherState.v66 ^ cipherState.v81;

		cipherState.v86 = cipherState.v81 ^ cipherState.v86;

		cipherState.v69 = cipherState.v66 ^ cipherState.v69;

		// v86 and v87 both take the v66 term (v76 ^ v83 ^ masked v66), differing only by the v84
		// AND or OR computed earlier. v87 is then crossed with v54.
		cipherState.v87 = cipherState.v69 ^ cipherState.v87;

		cipherState.v69 = cipherState.v87 & ~cipherState.v54;

		// v54 ^ (v87 & ~v54) equals v54 | v87. For v54 = 0 and v87 = 1 it gives 0 ^ 1 = 1; for v54
		// = 1 it gives 1 whatever v87 is.
		cipherState.v69 = cipherState.v54 ^ cipherState.v69;

		cipherState.v66 = cipherState.v87 & cipherState.v54;

		cipherState.v7 = cipherState.v72 | cipherState.v7;

		cipherState.v7 = cipherState.v17 ^ cipherState.v7;

		cipherState.v7 = cipherState.v24 & ~cipherState.v7;

		cipherState.v7 = cipherState.v74 ^ cipherState.v7;

		cipherState.v63 = cipherState.v7 ^ cipherState.v63;

		// v88 gets v63 ^ v7, where v7 = v74 ^ (v24 & ~(v17 ^ (v72 | v7))) uses the first-block v7
		// and v17. It is read only as a mask in the v143 stage.
		cipherState.v88 = cipherState.v63 ^ cipherState.v88;

		cipherState.v89 = cipherState.v72 | cipherState.v89;

		cipherState.v89 = cipherState.v9 ^ cipherState.v89;

		cipherState.v89 = cipherState.v24 & ~cipherState.v89;

		cipherState.v89 = cipherState.v14 ^ cipherState.v89;

		cipherState.v89 = cipherState.v75 & ~cipherState.v89;

		cipherState.v89 = cipherState.v13 ^ cipherState.v89;

		// v90 gets v13 ^ (v75 & ~(v14 ^ (v24 & ~(v9 ^ (v72 | v89))))), using the entry value of
		// v89. v90 later masks the v65, v151, v21 and v71 chains of the v25 stage.
		cipherState.v90 = cipherState.v89 ^ cipherState.v90;

		cipherState.v89 = cipherState.v90 & cipherState.v91;

		// v91 & ~(v90 & v91) reduces to v91 & ~v90, the same value v63 takes a few lines below.
		// Likewise v17 & ~v91 with v17 = v91 | v90 reduces to v90 & ~v91, as v14 does.
		cipherState.v13 = cipherState.v91 & ~cipherState.v89;

		cipherState.v14 = cipherState.v90 & ~cipherState.v91;

		cipherState.v9 = cipherState.v14 & ~cipherState.v57;

		cipherState.v63 = cipherState.v91 & ~cipherState.v90;

		cipherState.v7 = cipherState.v57 & cipherState.v63;

		cipherState.v74 = cipherState.v90 ^ cipherState.v91;

		cipherState.v17 = cipherState.v91 | cipherState.v90;

		cipherState.v81 = cipherState.v17 & ~cipherState.v91;

		cipherState.v10 = cipherState.v72 | cipherState.v10;

		cipherState.v10 = cipherState.v92 ^ cipherState.v10;

		cipherState.v10 = cipherState.v10 & cipherState.v24;

		cipherState.v10 = cipherState.v6 ^ cipherState.v10;

		cipherState.v10 = cipherState.v10 & cipherState.v75;

		cipherState.v10 = cipherState.v12 ^ cipherState.v10;

		// v93 gets v12 ^ (v75 & (v6 ^ (v24 & (v92 ^ (v72 | v10))))), with v10 the first-block v3 &
		// v2 and v92 its entry value. v93 and v109 together drive the combinations before the v134
		// stage.
		cipherState.v93 = cipherState.v10 ^ cipherState.v93;

		cipherState.v94 = cipherState.v62 & ~cipherState.v94;

		cipherState.v94 = cipherState.v95 ^ cipherState.v94;

		cipherState.v94 = cipherState.v67 | cipherState.v94;

		cipherState.v96 = cipherState.v62 & cipherState.v96;

		cipherState.v96 = cipherState.v97 ^ cipherState.v96;

		cipherState.v65 = cipherState.v96 ^ cipherState.v65;

		// This is the first of two updates to v98. It adds v65 ^ v96, where v96 = v97 ^ (v62 & old
		// v96) and v97 is still its entry value. v98 with v75, v99 and v100 then drive the steps
		// up to the v23 update.
		cipherState.v98 = cipherState.v65 ^ cipherState.v98;

		cipherState.v65 = cipherState.v98 ^ cipherState.v99;

		cipherState.v96 = cipherState.v65 & cipherState.v100;

		// The entry value of v101 is read here and overwritten six lines below. v102 gets v101 ^
		// ((v98 ^ v99) & v100).
		cipherState.v96 = cipherState.v101 ^ cipherState.v96;

		cipherState.v102 = cipherState.v96 ^ cipherState.v102;

		cipherState.v96 = cipherState.v98 & ~cipherState.v75;

		cipherState.v101 = cipherState.v75 | cipherState.v96;

		cipherState.v101 = cipherState.v101 & ~cipherState.v99;

		cipherState.v97 = cipherState.v96 & ~cipherState.v99;

		cipherState.v97 = cipherState.v96 ^ cipherState.v97;

		// With v96 = v98 & ~v75, v96 ^ (v96 & ~v99) reduces to v96 & v99. v97 thus becomes v98 &
		// ~v75 & v99 & v100, kept for the v108 step.
		cipherState.v97 = cipherState.v97 & cipherState.v100;

		cipherState.v95 = cipherState.v96 ^ cipherState.v99;

		cipherState.v95 = cipherState.v100 & cipherState.v95;

		cipherState.v96 = cipherState.v99 | cipherState.v96;

		cipherState.v10 = cipherState.v98 ^ cipherState.v75;

		cipherState.v103 = cipherState.v10 ^ cipherState.v103;

		cipherState.v12 = cipherState.v98 & ~cipherState.v99;

		cipherState.v104 = cipherState.v12 ^ cipherState.v104;

		cipherState.v104 = cipherState.v104 & ~cipherState.v105;

		cipherState.v12 = cipherState.v98 & ~cipherState.v99;

		cipherState.v12 = cipherState.v10 ^ cipherState.v12;

		cipherState.v12 = cipherState.v12 & cipherState.v100;

		cipherState.v12 = cipherState.v101 ^ cipherState.v12;

		// v12 becomes v105 | (v101 ^ (v100 & ((v98 ^ v75) ^ (v98 & ~v99)))), where v101 = (v75 |
		// v98) & ~v99. It waits for the v110 term before being added into v104.
		cipherState.v12 = cipherState.v105 | cipherState.v12;

		cipherState.v101 = cipherState.v98 | cipherState.v75;

		cipherState.v6 = cipherState.v100 & ~cipherState.v101;

		cipherState.v6 = cipherState.v65 ^ cipherState.v6;

		cipherState.v106 = cipherState.v6 ^ cipherState.v106;

		cipherState.v101 = cipherState.v99 | cipherState.v101;

		// (v99 | v98 | v75) ^ v98 reduces to (v99 | v75) & ~v98. Where v98 = 1 the result is 1 ^ 1
		// = 0; where v98 = 0 it is v99 | v75.
		cipherState.v101 = cipherState.v98 ^ cipherState.v101;

		cipherState.v6 = cipherState.v75 & ~cipherState.v98;

		// v75 & ~(v75 & ~v98) is v75 & v98. The chain then turns v65 into (v98 ^ v75) ^ (v100 &
		// ((v75 & ~v98) ^ (v99 | (v75 & v98)))) for v107.
		cipherState.v65 = cipherState.v75 & ~cipherState.v6;

		cipherState.v65 = cipherState.v99 | cipherState.v65;

		cipherState.v65 = cipherState.v6 ^ cipherState.v65;

		cipherState.v65 = cipherState.v100 & cipherState.v65;

		cipherState.v65 = cipherState.v10 ^ cipherState.v65;

		cipherState.v107 = cipherState.v65 ^ cipherState.v107;

		cipherState.v108 = cipherState.v6 ^ cipherState.v108;

		cipherState.v108 = cipherState.v108 & ~cipherState.v105;

		cipherState.v108 = cipherState.v97 ^ cipherState.v108;

		cipherState.v108 = cipherState.v24 & ~cipherState.v108;

		cipherState.v108 = cipherState.v106 ^ cipherState.v108;

		// v109 gets v106 ^ (v24 & ~(v97 ^ ((v6 ^ old v108) & ~v105))). v106 and v108 are freed
		// right after for reuse in the v93/v109 combinations.
		cipherState.v109 = cipherState.v108 ^ cipherState.v109;

		cipherState.v108 = cipherState.v109 & ~cipherState.v93;

		// v109 & ~(v109 & ~v93) reduces to v109 & v93, the same value v65 gets two lines down. The
		// v93/v109 words formed here (AND, both AND-NOTs, OR, XOR, each also ORed with v54) are
		// consumed in the v134 and v149 stages.
		cipherState.v106 = cipherState.v109 & ~cipherState.v108;

		cipherState.v97 = cipherState.v54 | cipherState.v109;

		cipherState.v65 = cipherState.v109 & cipherState.v93;

		cipherState.v10 = cipherState.v65 & cipherState.v54;

		cipherState.v92 = cipherState.v93 | cipherState.v109;

		cipherState.v83 = cipherState.v93 & ~cipherState.v109;

		cipherState.v76 = cipherState.v83 | cipherState.v109;

		cipherState.v16 = cipherState.v93 ^ cipherState.v109;

		cipherState.v73 = cipherState.v54 | cipherState.v16;

		cipherState.v6 = cipherState.v99 | cipherState.v6;

		cipherState.v95 = cipherState.v6 ^ cipherState.v95;

		cipherState.v110 = cipherState.v95 ^ cipherState.v110;

		cipherState.v110 = cipherState.v24 & cipherState.v110;

		cipherState.v110 = cipherState.v107 ^ cipherState.v110;

		// v23 gets v107 ^ (v24 & (v110 ^ ((v99 | (v75 & ~v98)) ^ v95))). The second block read the
		// entry value of v23, so this update must stay below it.
		cipherState.v23 = cipherState.v110 ^ cipherState.v23;

		cipherState.v110 = cipherState.v98 & cipherState.v75;

		cipherState.v96 = cipherState.v110 ^ cipherState.v96;

		cipherState.v96 = cipherState.v100 | cipherState.v96;

		// v111 is read here with its entry value before the next lines overwrite it. v96 becomes
		// v111 ^ (v100 | ((v98 & v75) ^ (v99 | (v98 & ~v75)))).
		cipherState.v96 = cipherState.v111 ^ cipherState.v96;

		cipherState.v112 = cipherState.v96 ^ cipherState.v112;

		cipherState.v112 = cipherState.v112 & cipherState.v24;

		cipherState.v112 = cipherState.v102 ^ cipherState.v112;

		// v113 gets v102 ^ (v24 & (v96 ^ old v112)). The lines below split v113, v58 and v57 into
		// combinations, several of which are kept for the v136 stage.
		cipherState.v113 = cipherState.v112 ^ cipherState.v113;

		cipherState.v112 = cipherState.v113 | cipherState.v58;

		cipherState.v112 = cipherState.v57 & ~cipherState.v112;

		cipherState.v102 = cipherState.v113 | cipherState.v57;

		cipherState.v96 = cipherState.v113 | cipherState.v58;

		cipherState.v111 = cipherState.v58 & ~cipherState.v113;

		cipherState.v107 = cipherState.v111 & ~cipherState.v57;

		cipherState.v111 = cipherState.v111 & ~cipherState.v57;

		// v107, v111 and v95 each start from v58 & ~v113; v107 and v111 also drop the v57 bits.
		// Each is later combined with a different v136 term, so the copies cannot be merged
		// without moving those later steps.
		cipherState.v95 = cipherState.v58 & ~cipherState.v113;

		cipherState.v110 = cipherState.v110 & ~cipherState.v99;

		cipherState.v6 = cipherState.v110 & cipherState.v100;

		cipherState.v6 = cipherState.v103 ^ cipherState.v6;

		cipherState.v104 = cipherState.v6 ^ cipherState.v104;

		cipherState.v104 = cipherState.v24 & ~cipherState.v104;

		cipherState.v110 = cipherState.v100 & ~cipherState.v110;

		cipherState.v110 = cipherState.v101 ^ cipherState.v110;

		cipherState.v12 = cipherState.v110 ^ cipherState.v12;

		cipherState.v104 = cipherState.v12 ^ cipherState.v104;

		// v114 gets v12 ^ v110 ^ (v24 & ~((v103 ^ ((v98 & v75 & ~v99) & v100)) ^ old v104)). Here
		// v110 = v101 ^ (v100 & ~(v98 & v75 & ~v99)) and v12 is the word built before.
		cipherState.v114 = cipherState.v104 ^ cipherState.v114;

		cipherState.v104 = cipherState.v114 & ~cipherState.v54;

		cipherState.v115 = cipherState.v62 & ~cipherState.v115;

		cipherState.v115 = cipherState.v116 ^ cipherState.v115;

		cipherState.v94 = cipherState.v115 ^ cipherState.v94;

		// v117 gets v116 ^ (v62 & ~old v115) ^ v94, using the v62 from the v59 step. v117 then
		// drives the v119 to v133 block together with v38 and v127.
		cipherState.v117 = cipherState.v94 ^ cipherState.v117;

		cipherState.v94 = cipherState.v41 & ~cipherState.v117;

		cipherState.v94 = cipherState.v118 ^ cipherState.v94;

		cipherState.v94 = cipherState.v94 & ~cipherState.v119;

		cipherState.v120 = cipherState.v117 | cipherState.v120;

		cipherState.v120 = cipherState.v121 ^ cipherState.v120;

		// v120 = v119 ^ v121 ^ (v117 | old v120). It is XORed with v118 and masked by v38 in the
		// v129 step.
		cipherState.v120 = cipherState.v120 ^ cipherState.v119;

		cipherState.v115 = cipherState.v122 & ~cipherState.v117;

		cipherState.v115 = cipherState.v123 ^ cipherState.v115;

		cipherState.v116 = cipherState.v117 | cipherState.v121;

		cipherState.v116 = cipherState.v41 ^ cipherState.v116;

		cipherState.v124 = cipherState.v116 ^ cipherState.v124;

		cipherState.v116 = cipherState.v125 & ~cipherState.v117;

		cipherState.v116 = cipherState.v122 ^ cipherState.v116;

		cipherState.v116 = cipherState.v116 & cipherState.v119;

		cipherState.v12 = cipherState.v117 | cipherState.v125;

		cipherState.v12 = cipherState.v121 ^ cipherState.v12;

		cipherState.v12 = cipherState.v119 | cipherState.v12;

		cipherState.v110 = cipherState.v117 | cipherState.v125;

		cipherState.v101 = cipherState.v123 ^ cipherState.v117;

		cipherState.v101 = cipherState.v119 & ~cipherState.v101;

		cipherState.v101 = cipherState.v110 ^ cipherState.v101;

		// v101 becomes v38 | ((v117 | v125) ^ (v119 & ~(v123 ^ v117))). It waits for v6 = v119 |
		// v117 to be XORed in and then for the v127 mask.
		cipherState.v101 = cipherState.v38 | cipherState.v101;

		cipherState.v110 = cipherState.v41 & ~cipherState.v117;

		cipherState.v110 = cipherState.v119 | cipherState.v110;

		cipherState.v6 = cipherState.v118 & ~cipherState.v117;

		cipherState.v6 = cipherState.v118 ^ cipherState.v6;

		cipherState.v126 = cipherState.v6 ^ cipherState.v126;

		cipherState.v126 = cipherState.v38 | cipherState.v126;

		cipherState.v94 = cipherState.v6 ^ cipherState.v94;

		cipherState.v94 = cipherState.v38 | cipherState.v94;

		cipherState.v116 = cipherState.v6 ^ cipherState.v116;

		cipherState.v116 = cipherState.v116 & ~cipherState.v38;

		cipherState.v116 = cipherState.v117 ^ cipherState.v116;

		// v116 = v127 & ~(v117 ^ ((v6 ^ v116) & ~v38)), where v6 = v118 ^ (v118 & ~v117) = v118 &
		// v117. It is folded into v132 after the v94 and v110 terms.
		cipherState.v116 = cipherState.v127 & ~cipherState.v116;

		cipherState.v128 = cipherState.v6 ^ cipherState.v128;

		cipherState.v6 = cipherState.v119 | cipherState.v117;

		cipherState.v101 = cipherState.v6 ^ cipherState.v101;

		cipherState.v101 = cipherState.v127 & ~cipherState.v101;

		cipherState.v6 = cipherState.v123 & ~cipherState.v117;

		cipherState.v6 = cipherState.v125 ^ cipherState.v6;

		cipherState.v6 = cipherState.v6 & cipherState.v119;

		cipherState.v6 = cipherState.v125 ^ cipherState.v6;

		cipherState.v6 = cipherState.v38 | cipherState.v6;

		cipherState.v103 = cipherState.v117 | cipherState.v121;

		cipherState.v118 = cipherState.v118 & ~cipherState.v117;

		// v118 is read with its entry value here; the next line overwrites it as v122 ^ (v118 &
		// ~v117). The v94 and v6 steps above also read the entry value, so they must stay above
		// this line.
		cipherState.v118 = cipherState.v122 ^ cipherState.v118;

		cipherState.v129 = cipherState.v118 ^ cipherState.v129;

		cipherState.v129 = cipherState.v129 & ~cipherState.v38;

		cipherState.v129 = cipherState.v120 ^ cipherState.v129;

		cipherState.v120 = cipherState.v130 & ~cipherState.v117;

		cipherState.v120 = cipherState.v41 ^ cipherState.v120;

		cipherState.v120 = cipherState.v120 & cipherState.v119;

		cipherState.v120 = cipherState.v103 ^ cipherState.v120;

		cipherState.v126 = cipherState.v120 ^ cipherState.v126;

		cipherState.v123 = cipherState.v123 & ~cipherState.v117;

		cipherState.v123 = cipherState.v121 ^ cipherState.v123;

		cipherState.v121 = cipherState.v119 & ~cipherState.v123;

		cipherState.v121 = cipherState.v115 ^ cipherState.v121;

		cipherState.v6 = cipherState.v121 ^ cipherState.v6;

		cipherState.v101 = cipherState.v6 ^ cipherState.v101;

		// v131 gets v101 ^ v6, where v6 = v121 ^ (v38 | (v125 ^ (v119 & (v125 ^ (v123 &
		// ~v117))))). v131 later masks the v152 and v25 combinations.
		cipherState.v131 = cipherState.v101 ^ cipherState.v131;

		cipherState.v110 = cipherState.v123 ^ cipherState.v110;

		cipherState.v94 = cipherState.v110 ^ cipherState.v94;

		cipherState.v116 = cipherState.v94 ^ cipherState.v116;

		cipherState.v132 = cipherState.v116 ^ cipherState.v132;

		cipherState.v133 = cipherState.v117 | cipherState.v133;

		cipherState.v133 = cipherState.v130 ^ cipherState.v133;

		cipherState.v12 = cipherState.v133 ^ cipherState.v12;

		cipherState.v12 = cipherState.v12 & ~cipherState.v38;

		cipherState.v12 = cipherState.v128 ^ cipherState.v12;

		cipherState.v12 = cipherState.v127 & ~cipherState.v12;

		cipherState.v12 = cipherState.v126 ^ cipherState.v12;

		// v134 gets v126 ^ (v127 & ~(v128 ^ ((v133 ^ v12) & ~v38))). v134 then drives the block up
		// to v135, together with v26, v78, v4, v109 and v54.
		cipherState.v134 = cipherState.v12 ^ cipherState.v134;

		cipherState.v12 = cipherState.v26 | cipherState.v134;

		cipherState.v70 = cipherState.v12 ^ cipherState.v70;

		cipherState.v77 = cipherState.v70 ^ cipherState.v77;

		// v70 here is (v26 | v134) ^ (v78 | v26), and v77 becomes v109 & ~(v70 ^ (v4 & ~(v78 |
		// v26))). It waits for the v103 term.
		cipherState.v77 = cipherState.v109 & ~cipherState.v77;

		cipherState.v12 = cipherState.v78 | cipherState.v12;

		cipherState.v12 = cipherState.v4 | cipherState.v12;

		cipherState.v76 = cipherState.v134 & cipherState.v76;

		cipherState.v76 = cipherState.v109 ^ cipherState.v76;

		cipherState.v126 = cipherState.v78 | cipherState.v134;

		cipherState.v128 = cipherState.v134 & cipherState.v83;

		cipherState.v130 = cipherState.v26 ^ cipherState.v134;

		cipherState.v116 = cipherState.v4 | cipherState.v130;

		cipherState.v94 = cipherState.v130 & ~cipherState.v78;

		cipherState.v94 = cipherState.v26 ^ cipherState.v94;

		cipherState.v110 = cipherState.v130 ^ cipherState.v78;

		cipherState.v123 = cipherState.v130 & ~cipherState.v78;

		cipherState.v101 = cipherState.v134 & cipherState.v109;

		cipherState.v101 = cipherState.v54 | cipherState.v101;

		cipherState.v101 = cipherState.v76 ^ cipherState.v101;

		cipherState.v76 = cipherState.v26 & ~cipherState.v134;

		cipherState.v6 = cipherState.v76 & ~cipherState.v78;

		cipherState.v6 = cipherState.v6 & ~cipherState.v4;

		cipherState.v12 = cipherState.v76 ^ cipherState.v12;

		cipherState.v12 = cipherState.v109 & ~cipherState.v12;

		// v76 = v26 & ~v134, so v76 | v134 equals v26 | v134. v115 and v6 then form ((v26 | v134)
		// ^ v78) ^ (v26 & ~v134 & ~v78 & ~v4).
		cipherState.v121 = cipherState.v76 | cipherState.v134;

		cipherState.v115 = cipherState.v121 ^ cipherState.v78;

		cipherState.v6 = cipherState.v115 ^ cipherState.v6;

		cipherState.v76 = cipherState.v76 & ~cipherState.v4;

		cipherState.v76 = cipherState.v70 ^ cipherState.v76;

		cipherState.v76 = cipherState.v109 & cipherState.v76;

		cipherState.v76 = cipherState.v6 ^ cipherState.v76;

		cipherState.v6 = cipherState.v134 & cipherState.v26;

		cipherState.v70 = cipherState.v6 & ~cipherState.v4;

		cipherState.v70 = cipherState.v94 ^ cipherState.v70;

		cipherState.v70 = cipherState.v109 & ~cipherState.v70;

		cipherState.v115 = cipherState.v6 & ~cipherState.v78;

		// (v6 & ~v78) ^ v6 reduces to v6 & v78, with v6 = v134 & v26, so v115 holds v134 & v26 &
		// v78. It feeds v116 now and v70 after the v4 mask.
		cipherState.v115 = cipherState.v6 ^ cipherState.v115;

		cipherState.v116 = cipherState.v115 ^ cipherState.v116;

		cipherState.v116 = cipherState.v109 & ~cipherState.v116;

		cipherState.v115 = cipherState.v115 & ~cipherState.v4;

		cipherState.v115 = cipherState.v126 ^ cipherState.v115;

		cipherState.v70 = cipherState.v115 ^ cipherState.v70;

		cipherState.v6 = cipherState.v4 | cipherState.v6;

		cipherState.v6 = cipherState.v110 ^ cipherState.v6;

		cipherState.v12 = cipherState.v6 ^ cipherState.v12;

		cipherState.v6 = cipherState.v16 ^ cipherState.v134;

		cipherState.v110 = cipherState.v134 & ~cipherState.v83;

		cipherState.v110 = cipherState.v65 ^ cipherState.v110;

		cipherState.v115 = cipherState.v134 & cipherState.v65;

		cipherState.v73 = cipherState.v115 ^ cipherState.v73;

		cipherState.v115 = cipherState.v134 & ~cipherState.v78;

		cipherState.v11 = cipherState.v134 ^ cipherState.v11;

		cipherState.v126 = cipherState.v4 & ~cipherState.v11;

		cipherState.v126 = cipherState.v94 ^ cipherState.v126;

		cipherState.v116 = cipherState.v126 ^ cipherState.v116;

		cipherState.v126 = cipherState.v134 & ~cipherState.v16;

		cipherState.v126 = cipherState.v16 ^ cipherState.v126;

		cipherState.v92 = cipherState.v134 & ~cipherState.v92;

		cipherState.v92 = cipherState.v83 ^ cipherState.v92;

		cipherState.v94 = cipherState.v134 & ~cipherState.v26;

		// With v94 = v134 & ~v26, v134 & ~v94 reduces to v134 & v26. The v103, v11 and v94 chains
		// below start from it.
		cipherState.v120 = cipherState.v134 & ~cipherState.v94;

		cipherState.v103 = cipherState.v78 | cipherState.v120;

		cipherState.v103 = cipherState.v130 ^ cipherState.v103;

		cipherState.v103 = cipherState.v103 & ~cipherState.v4;

		cipherState.v103 = cipherState.v11 ^ cipherState.v103;

		cipherState.v77 = cipherState.v103 ^ cipherState.v77;

		cipherState.v123 = cipherState.v120 ^ cipherState.v123;

		cipherState.v115 = cipherState.v120 ^ cipherState.v115;

		cipherState.v120 = cipherState.v94 & ~cipherState.v78;

		// (v94 & ~v78) ^ v94 reduces to v94 & v78. For v94 = 1 and v78 = 1 it gives 0 ^ 1 = 1; for
		// v94 = 1 and v78 = 0 it gives 1 ^ 1 = 0.
		cipherState.v120 = cipherState.v94 ^ cipherState.v120;

		cipherState.v103 = cipherState.v109 & ~cipherState.v120;

		cipherState.v11 = cipherState.v78 | cipherState.v94;

		// (v78 | v94) ^ v94 reduces to v78 & ~v94. The next lines give v11 = (v130 ^ (v4 & ~(v78 &
		// ~v94))) ^ v103 for the v98 update.
		cipherState.v11 = cipherState.v94 ^ cipherState.v11;

		cipherState.v11 = cipherState.v4 & ~cipherState.v11;

		cipherState.v11 = cipherState.v130 ^ cipherState.v11;

		cipherState.v103 = cipherState.v11 ^ cipherState.v103;

		cipherState.v11 = cipherState.v4 | cipherState.v94;

		cipherState.v11 = cipherState.v115 ^ cipherState.v11;

		cipherState.v11 = cipherState.v109 & cipherState.v11;

		cipherState.v11 = cipherState.v120 ^ cipherState.v11;

		cipherState.v94 = cipherState.v78 | cipherState.v94;

		cipherState.v94 = cipherState.v121 ^ cipherState.v94;

		cipherState.v94 = cipherState.v4 | cipherState.v94;

		cipherState.v94 = cipherState.v123 ^ cipherState.v94;

		cipherState.v94 = cipherState.v94 ^ cipherState.v109;

		cipherState.v123 = cipherState.v134 & ~cipherState.v108;

		cipherState.v123 = cipherState.v106 ^ cipherState.v123;

		cipherState.v121 = cipherState.v54 | cipherState.v123;

		cipherState.v121 = cipherState.v92 ^ cipherState.v121;

		cipherState.v123 = cipherState.v54 | cipherState.v123;

		cipherState.v123 = cipherState.v108 ^ cipherState.v123;

		cipherState.v92 = cipherState.v134 & ~cipherState.v109;

		cipherState.v92 = cipherState.v83 ^ cipherState.v92;

		cipherState.v92 = cipherState.v54 | cipherState.v92;

		cipherState.v92 = cipherState.v110 ^ cipherState.v92;

		cipherState.v106 = cipherState.v134 & ~cipherState.v106;

		cipherState.v106 = cipherState.v16 ^ cipherState.v106;

		cipherState.v106 = cipherState.v54 | cipherState.v106;

		cipherState.v106 = cipherState.v128 ^ cipherState.v106;

		cipherState.v128 = cipherState.v134 & ~cipherState.v109;

		// v109 ^ (v134 & ~v109) equals v109 | v134. The next lines form v16 = v134 ^ ((v109 |
		// v134) & ~v54) and v128 = v108 ^ (v54 | v109 | v134).
		cipherState.v128 = cipherState.v109 ^ cipherState.v128;

		cipherState.v16 = cipherState.v128 & ~cipherState.v54;

		cipherState.v16 = cipherState.v134 ^ cipherState.v16;

		cipherState.v128 = cipherState.v54 | cipherState.v128;

		cipherState.v108 = cipherState.v134 & cipherState.v108;

		cipherState.v108 = cipherState.v109 ^ cipherState.v108;

		cipherState.v128 = cipherState.v108 ^ cipherState.v128;

		cipherState.v110 = cipherState.v54 | cipherState.v108;

		cipherState.v110 = cipherState.v6 ^ cipherState.v110;

		cipherState.v83 = cipherState.v134 & ~cipherState.v109;

		cipherState.v83 = cipherState.v54 | cipherState.v83;

		cipherState.v83 = cipherState.v126 ^ cipherState.v83;

		cipherState.v65 = cipherState.v134 & cipherState.v65;

		cipherState.v65 = cipherState.v93 ^ cipherState.v65;

		cipherState.v65 = cipherState.v54 & cipherState.v65;

		// v65 = v6 ^ (v54 & (v93 ^ (v134 & v109 & v93))), with v6 = v16 ^ v134 and v16 = v93 ^
		// v109. It waits for the v149 mask.
		cipherState.v65 = cipherState.v6 ^ cipherState.v65;

		cipherState.v135 = cipherState.v133 ^ cipherState.v135;

		cipherState.v135 = cipherState.v38 | cipherState.v135;

		cipherState.v135 = cipherState.v124 ^ cipherState.v135;

		cipherState.v135 = cipherState.v135 & cipherState.v127;

		cipherState.v135 = cipherState.v129 ^ cipherState.v135;

		// v136 gets v129 ^ (v127 & (v124 ^ (v38 | (v133 ^ old v135)))). It and v58 drive the
		// splits up to the v62 step, each with v113 and v57 as further masks.
		cipherState.v136 = cipherState.v135 ^ cipherState.v136;

		cipherState.v135 = cipherState.v136 & ~cipherState.v58;

		cipherState.v129 = cipherState.v58 & ~cipherState.v136;

		cipherState.v124 = cipherState.v129 & ~cipherState.v113;

		cipherState.v124 = cipherState.v129 ^ cipherState.v124;

		cipherState.v124 = cipherState.v124 & ~cipherState.v57;

		cipherState.v129 = cipherState.v129 & ~cipherState.v113;

		cipherState.v129 = cipherState.v135 ^ cipherState.v129;

		cipherState.v133 = cipherState.v129 & ~cipherState.v57;

		// v133 and v129 take the same v129 & ~v57. v133 then gets v135 XORed in and v129 gets v96,
		// so they part after this line.
		cipherState.v129 = cipherState.v129 & ~cipherState.v57;

		cipherState.v6 = cipherState.v136 ^ cipherState.v58;

		cipherState.v126 = cipherState.v6 & ~cipherState.v113;

		cipherState.v120 = cipherState.v136 & cipherState.v58;

		// With v120 = v136 & v58, v58 & ~v120 reduces to v58 & ~v136. It feeds v102, v130 and v96
		// before being reused as v113 | v120.
		cipherState.v115 = cipherState.v58 & ~cipherState.v120;

		cipherState.v102 = cipherState.v115 ^ cipherState.v102;

		cipherState.v130 = cipherState.v113 | cipherState.v115;

		cipherState.v130 = cipherState.v135 ^ cipherState.v130;

		cipherState.v130 = cipherState.v130 ^ cipherState.v57;

		cipherState.v96 = cipherState.v115 ^ cipherState.v96;

		cipherState.v118 = cipherState.v96 & ~cipherState.v57;

		cipherState.v129 = cipherState.v96 ^ cipherState.v129;

		cipherState.v95 = cipherState.v120 ^ cipherState.v95;

		cipherState.v107 = cipherState.v95 ^ cipherState.v107;

		cipherState.v122 = cipherState.v120 & ~cipherState.v113;

		cipherState.v122 = cipherState.v122 & ~cipherState.v57;

		cipherState.v122 = cipherState.v115 ^ cipherState.v122;

		cipherState.v115 = cipherState.v113 | cipherState.v120;

		cipherState.v15 = cipherState.v58 | cipherState.v136;

		cipherState.v71 = cipherState.v15 & ~cipherState.v113;

		cipherState.v64 = cipherState.v113 | cipherState.v15;

		// (v113 | v15) ^ v15 reduces to v113 & ~v15, with v15 = v58 | v136. The next line XORs in
		// v57, giving the v64 term the v21 chain reads.
		cipherState.v64 = cipherState.v15 ^ cipherState.v64;

		cipherState.v64 = cipherState.v64 ^ cipherState.v57;

		cipherState.v59 = cipherState.v113 | cipherState.v15;

		cipherState.v59 = cipherState.v135 ^ cipherState.v59;

		// This reads the v58 | v57 kept in v21 since before the v59 step and XORs in v135 ^ (v113
		// | (v58 | v136)).
		cipherState.v21 = cipherState.v59 ^ cipherState.v21;

		cipherState.v59 = cipherState.v15 & ~cipherState.v113;

		cipherState.v59 = cipherState.v120 ^ cipherState.v59;

		cipherState.v59 = cipherState.v59 & ~cipherState.v57;

		cipherState.v135 = cipherState.v15 & ~cipherState.v58;

		cipherState.v133 = cipherState.v135 ^ cipherState.v133;

		cipherState.v126 = cipherState.v135 ^ cipherState.v126;

		cipherState.v111 = cipherState.v126 ^ cipherState.v111;

		cipherState.v126 = cipherState.v57 & ~cipherState.v126;

		cipherState.v126 = cipherState.v96 ^ cipherState.v126;

		cipherState.v96 = cipherState.v113 | cipherState.v135;

		cipherState.v96 = cipherState.v120 ^ cipherState.v96;

		cipherState.v118 = cipherState.v96 ^ cipherState.v118;

		cipherState.v71 = cipherState.v135 ^ cipherState.v71;

		cipherState.v71 = cipherState.v57 | cipherState.v71;

		cipherState.v71 = cipherState.v95 ^ cipherState.v71;

		cipherState.v15 = cipherState.v113 | cipherState.v15;

		cipherState.v15 = cipherState.v6 ^ cipherState.v15;

		cipherState.v59 = cipherState.v15 ^ cipherState.v59;

		cipherState.v62 = cipherState.v137 & cipherState.v62;

		cipherState.v62 = cipherState.v138 ^ cipherState.v62;

		cipherState.v67 = cipherState.v62 | cipherState.v67;

		cipherState.v67 = cipherState.v68 ^ cipherState.v67;

		// v137 and v138 are read here with their entry values before the v139 stage reuses both.
		// v139 gets v68 ^ ((v138 ^ (v137 & v62)) | v67), using the long-held v68.
		cipherState.v139 = cipherState.v67 ^ cipherState.v139;

		cipherState.v67 = cipherState.v31 & cipherState.v139;

		// v31 & ~(v31 & v139) reduces to v31 & ~v139. v68 then becomes v32 & (v30 | (v31 &
		// ~v139)), the last v68 value before the v25 update.
		cipherState.v68 = cipherState.v31 & ~cipherState.v67;

		cipherState.v68 = cipherState.v30 | cipherState.v68;

		cipherState.v68 = cipherState.v32 & cipherState.v68;

		cipherState.v28 = cipherState.v67 ^ cipherState.v28;

		cipherState.v28 = cipherState.v32 & ~cipherState.v28;

		cipherState.v27 = cipherState.v28 ^ cipherState.v27;

		// v27 still holds v32 & ~(v30 & ~v31) & ~v33 from near the top. It now gets v32 & ~((v31 &
		// v139) ^ v30 ^ v31) and is ORed with v140.
		cipherState.v27 = cipherState.v140 | cipherState.v27;

		cipherState.v28 = cipherState.v67 & ~cipherState.v30;

		cipherState.v28 = cipherState.v67 ^ cipherState.v28;

		cipherState.v67 = cipherState.v32 & cipherState.v28;

		cipherState.v28 = cipherState.v32 & ~cipherState.v28;

		cipherState.v62 = cipherState.v139 ^ cipherState.v31;

		cipherState.v138 = cipherState.v30 | cipherState.v62;

		cipherState.v137 = cipherState.v30 | cipherState.v62;

		// (v30 | v62) ^ v62 reduces to v30 & ~v62, with v62 = v139 ^ v31. For v30 = 1 and v62 = 1
		// it gives 1 ^ 1 = 0.
		cipherState.v137 = cipherState.v62 ^ cipherState.v137;

		cipherState.v137 = cipherState.v32 & ~cipherState.v137;

		cipherState.v15 = cipherState.v62 & ~cipherState.v30;

		cipherState.v15 = cipherState.v62 ^ cipherState.v15;

		cipherState.v67 = cipherState.v15 ^ cipherState.v67;

		cipherState.v68 = cipherState.v15 ^ cipherState.v68;

		cipherState.v29 = cipherState.v62 ^ cipherState.v29;

		cipherState.v137 = cipherState.v29 ^ cipherState.v137;

		cipherState.v137 = cipherState.v33 | cipherState.v137;

		cipherState.v137 = cipherState.v68 ^ cipherState.v137;

		// v137 becomes v140 | ((v62 & v30) ^ v68 ^ (v33 | (v29 ^ v137))). Here v29 = v62 ^ (v31 &
		// ~v30), the first read of the v29 held since the cascade at the top.
		cipherState.v137 = cipherState.v140 | cipherState.v137;

		cipherState.v68 = cipherState.v32 & cipherState.v29;

		cipherState.v29 = cipherState.v29 & ~cipherState.v32;

		cipherState.v62 = cipherState.v30 | cipherState.v62;

		cipherState.v62 = cipherState.v139 ^ cipherState.v62;

		cipherState.v15 = cipherState.v139 & ~cipherState.v31;

		cipherState.v15 = cipherState.v15 ^ cipherState.v30;

		cipherState.v29 = cipherState.v15 ^ cipherState.v29;

		cipherState.v6 = cipherState.v30 | cipherState.v139;

		cipherState.v6 = cipherState.v32 & ~cipherState.v6;

		cipherState.v6 = cipherState.v62 ^ cipherState.v6;

		cipherState.v6 = cipherState.v6 & ~cipherState.v33;

		cipherState.v62 = cipherState.v139 | cipherState.v31;

		cipherState.v95 = cipherState.v32 & cipherState.v62;

		cipherState.v95 = cipherState.v15 ^ cipherState.v95;

		cipherState.v6 = cipherState.v95 ^ cipherState.v6;

		cipherState.v62 = cipherState.v62 & ~cipherState.v31;

		cipherState.v68 = cipherState.v62 ^ cipherState.v68;

		cipherState.v68 = cipherState.v33 | cipherState.v68;

		cipherState.v68 = cipherState.v67 ^ cipherState.v68;

		cipherState.v68 = cipherState.v140 & cipherState.v68;

		cipherState.v141 = cipherState.v139 | cipherState.v141;

		cipherState.v141 = cipherState.v142 ^ cipherState.v141;

		// v142 is read here with its entry value before being reused in the v25 stage. v143 gets
		// v142 ^ (v139 | v141).
		cipherState.v143 = cipherState.v141 ^ cipherState.v143;

		cipherState.v141 = cipherState.v132 | cipherState.v143;

		cipherState.v111 = cipherState.v143 & ~cipherState.v111;

		cipherState.v111 = cipherState.v129 ^ cipherState.v111;

		cipherState.v102 = cipherState.v143 & cipherState.v102;

		cipherState.v102 = cipherState.v124 ^ cipherState.v102;

		cipherState.v102 = cipherState.v102 | cipherState.v86;

		cipherState.v124 = cipherState.v143 & ~cipherState.v88;

		// v88 | (v143 & ~v88) equals v88 | v143, since the v88 bits are set either way.
		cipherState.v129 = cipherState.v88 | cipherState.v124;

		cipherState.v112 = cipherState.v143 & ~cipherState.v112;

		cipherState.v112 = cipherState.v118 ^ cipherState.v112;

		cipherState.v115 = cipherState.v143 & ~cipherState.v115;

		cipherState.v115 = cipherState.v133 ^ cipherState.v115;

		cipherState.v115 = cipherState.v86 | cipherState.v115;

		cipherState.v133 = cipherState.v88 | cipherState.v143;

		cipherState.v122 = cipherState.v143 & cipherState.v122;

		cipherState.v122 = cipherState.v130 ^ cipherState.v122;

		cipherState.v102 = cipherState.v122 ^ cipherState.v102;

		// v41 is updated only here, and every earlier read used its entry value. Only the v95 and
		// v144 steps after the v38 update read the new value.
		cipherState.v41 = cipherState.v102 ^ cipherState.v41;

		cipherState.v59 = cipherState.v143 & ~cipherState.v59;

		cipherState.v59 = cipherState.v126 ^ cipherState.v59;

		cipherState.v115 = cipherState.v59 ^ cipherState.v115;

		cipherState.v115 = cipherState.v115 ^ cipherState.v31;

		cipherState.v59 = cipherState.v143 & cipherState.v88;

		cipherState.v126 = cipherState.v88 & ~cipherState.v143;

		cipherState.v102 = cipherState.v132 & ~cipherState.v126;

		cipherState.v122 = cipherState.v88 & ~cipherState.v126;

		cipherState.v21 = cipherState.v143 & cipherState.v21;

		cipherState.v21 = cipherState.v64 ^ cipherState.v21;

		cipherState.v21 = cipherState.v86 | cipherState.v21;

		cipherState.v21 = cipherState.v112 ^ cipherState.v21;

		// v105 gets v112 ^ (v86 | (v64 ^ (v143 & v21))), using the v21 built in the v136 stage.
		// The earlier v104, v12 and v108 steps read the entry value of v105.
		cipherState.v105 = cipherState.v21 ^ cipherState.v105;

		cipherState.v107 = cipherState.v143 & cipherState.v107;

		cipherState.v107 = cipherState.v71 ^ cipherState.v107;

		cipherState.v107 = cipherState.v107 & ~cipherState.v86;

		cipherState.v107 = cipherState.v111 ^ cipherState.v107;

		// v80 gets v111 ^ ((v71 ^ (v143 & v107)) & ~v86). The v79 block read the entry value of
		// v80; the v127, v82 and v72 combinations after this use the new value.
		cipherState.v80 = cipherState.v107 ^ cipherState.v80;

		cipherState.v107 = cipherState.v143 ^ cipherState.v88;

		cipherState.v144 = cipherState.v139 | cipherState.v144;

		cipherState.v144 = cipherState.v145 ^ cipherState.v144;

		cipherState.v146 = cipherState.v144 ^ cipherState.v146;

		cipherState.v144 = cipherState.v139 & ~cipherState.v30;

		cipherState.v144 = cipherState.v31 ^ cipherState.v144;

		cipherState.v28 = cipherState.v144 ^ cipherState.v28;

		cipherState.v144 = cipherState.v30 | cipherState.v139;

		cipherState.v144 = cipherState.v139 ^ cipherState.v144;

		cipherState.v145 = cipherState.v32 & ~cipherState.v144;

		cipherState.v145 = cipherState.v138 ^ cipherState.v145;

		cipherState.v145 = cipherState.v33 | cipherState.v145;

		cipherState.v147 = cipherState.v139 | cipherState.v147;

		cipherState.v147 = cipherState.v148 ^ cipherState.v147;

		// v148 is read here with its entry value before the v25 stage reuses it. v149 gets v148 ^
		// (v139 | v147), and then masks each leftover v93/v109 term.
		cipherState.v149 = cipherState.v147 ^ cipherState.v149;

		cipherState.v101 = cipherState.v149 & cipherState.v101;

		cipherState.v101 = cipherState.v123 ^ cipherState.v101;

		cipherState.v101 = cipherState.v87 & cipherState.v101;

		cipherState.v73 = cipherState.v149 & cipherState.v73;

		cipherState.v73 = cipherState.v106 ^ cipherState.v73;

		cipherState.v73 = cipherState.v73 | cipherState.v87;

		cipherState.v108 = cipherState.v149 & cipherState.v108;

		cipherState.v108 = cipherState.v10 ^ cipherState.v108;

		cipherState.v108 = cipherState.v87 | cipherState.v108;

		cipherState.v83 = cipherState.v149 & cipherState.v83;

		cipherState.v83 = cipherState.v121 ^ cipherState.v83;

		cipherState.v83 = cipherState.v83 & ~cipherState.v87;

		cipherState.v128 = cipherState.v149 & cipherState.v128;

		cipherState.v128 = cipherState.v92 ^ cipherState.v128;

		cipherState.v108 = cipherState.v128 ^ cipherState.v108;

		// v39 gets v92 ^ (v149 & v128) ^ (v87 | (v10 ^ (v149 & v108))). Only the combinations
		// after the v38 update read this new v39.
		cipherState.v39 = cipherState.v108 ^ cipherState.v39;

		cipherState.v16 = cipherState.v149 & ~cipherState.v16;

		cipherState.v16 = cipherState.v110 ^ cipherState.v16;

		cipherState.v73 = cipherState.v16 ^ cipherState.v73;

		cipherState.v127 = cipherState.v73 ^ cipherState.v127;

		cipherState.v73 = cipherState.v80 & ~cipherState.v127;

		// v80 ^ (v80 & ~v127) reduces to v80 & v127. The next lines keep every other v80/v127
		// combination: OR, XOR and v80 & ~v127.
		cipherState.v73 = cipherState.v80 ^ cipherState.v73;

		cipherState.v110 = cipherState.v127 | cipherState.v80;

		cipherState.v108 = cipherState.v80 ^ cipherState.v127;

		cipherState.v128 = cipherState.v80 & ~cipherState.v127;

		cipherState.v101 = cipherState.v16 ^ cipherState.v101;

		cipherState.v100 = cipherState.v101 ^ cipherState.v100;

		cipherState.v97 = cipherState.v149 & cipherState.v97;

		cipherState.v97 = cipherState.v65 ^ cipherState.v97;

		cipherState.v83 = cipherState.v97 ^ cipherState.v83;

		// v82 gets (v65 ^ (v149 & v97)) ^ ((v121 ^ (v149 & v83)) & ~v87). The v79 block read its
		// entry value; the new v82 masks the v79/v72/v80 combinations.
		cipherState.v82 = cipherState.v83 ^ cipherState.v82;

		cipherState.v83 = cipherState.v80 | cipherState.v82;

		cipherState.v97 = cipherState.v80 & ~cipherState.v82;

		cipherState.v150 = cipherState.v150 & ~cipherState.v139;

		cipherState.v150 = cipherState.v151 ^ cipherState.v150;

		cipherState.v152 = cipherState.v150 ^ cipherState.v152;

		cipherState.v150 = cipherState.v131 & cipherState.v152;

		cipherState.v151 = cipherState.v19 ^ cipherState.v152;

		cipherState.v65 = cipherState.v131 & cipherState.v151;

		cipherState.v101 = cipherState.v19 & ~cipherState.v152;

		cipherState.v16 = cipherState.v152 | cipherState.v101;

		cipherState.v92 = cipherState.v19 | cipherState.v152;

		cipherState.v121 = cipherState.v152 & ~cipherState.v19;

		// With v121 = v152 & ~v19, v152 & ~v121 reduces to v152 & v19. Likewise v152 | (v19 &
		// ~v152) equals v152 | v19, as in v92.
		cipherState.v10 = cipherState.v152 & ~cipherState.v121;

		cipherState.v106 = cipherState.v23 & ~cipherState.v121;

		cipherState.v123 = cipherState.v139 & ~cipherState.v30;

		cipherState.v147 = cipherState.v123 & ~cipherState.v32;

		cipherState.v147 = cipherState.v33 | cipherState.v147;

		cipherState.v147 = cipherState.v29 ^ cipherState.v147;

		cipherState.v27 = cipherState.v147 ^ cipherState.v27;

		// v153 gets v27 ^ v29 ^ (v33 | (v139 & ~v30 & ~v32)). It masks the v11, v76, v116 and v70
		// terms that update v98, v72 and v117.
		cipherState.v153 = cipherState.v27 ^ cipherState.v153;

		cipherState.v11 = cipherState.v153 & ~cipherState.v11;

		cipherState.v11 = cipherState.v103 ^ cipherState.v11;

		// This second update of v98 comes after all reads of its first value. The v105 and v100
		// combinations below use the new value.
		cipherState.v98 = cipherState.v11 ^ cipherState.v98;

		cipherState.v11 = cipherState.v98 & ~cipherState.v105;

		cipherState.v103 = cipherState.v100 | cipherState.v98;

		cipherState.v27 = cipherState.v98 & cipherState.v105;

		cipherState.v76 = cipherState.v153 & ~cipherState.v76;

		cipherState.v76 = cipherState.v77 ^ cipherState.v76;

		cipherState.v76 = cipherState.v76 ^ cipherState.v139;

		cipherState.v77 = cipherState.v76 & cipherState.v115;

		cipherState.v116 = cipherState.v153 & ~cipherState.v116;

		cipherState.v116 = cipherState.v94 ^ cipherState.v116;

		// This second update of v72 must follow every read of its first value. From here on v72 is
		// crossed with v80 and v79.
		cipherState.v72 = cipherState.v116 ^ cipherState.v72;

		cipherState.v116 = cipherState.v72 & ~cipherState.v80;

		cipherState.v94 = cipherState.v80 | cipherState.v72;

		cipherState.v70 = cipherState.v153 & cipherState.v70;

		cipherState.v70 = cipherState.v12 ^ cipherState.v70;

		cipherState.v117 = cipherState.v70 ^ cipherState.v117;

		cipherState.v70 = cipherState.v117 & ~cipherState.v127;

		cipherState.v12 = cipherState.v127 | cipherState.v117;

		cipherState.v123 = cipherState.v32 & cipherState.v123;

		cipherState.v123 = cipherState.v144 ^ cipherState.v123;

		cipherState.v123 = cipherState.v33 | cipherState.v123;

		cipherState.v123 = cipherState.v28 ^ cipherState.v123;

		cipherState.v68 = cipherState.v123 ^ cipherState.v68;

		// v25 gets v68 ^ v28 ^ (v33 | ((v32 & v139 & ~v30) ^ (v30 & ~v139))). Only the v21 step
		// near the top read its entry value, and every read after this line uses the new value.
		cipherState.v25 = cipherState.v68 ^ cipherState.v25;

		cipherState.v68 = cipherState.v25 & ~cipherState.v92;

		cipherState.v68 = cipherState.v131 & cipherState.v68;

		cipherState.v28 = cipherState.v25 & ~cipherState.v152;

		cipherState.v28 = cipherState.v131 | cipherState.v28;

		cipherState.v92 = cipherState.v92 ^ cipherState.v25;

		// v92 ^ v25, with v92 = v19 | v152, is then XORed with v131 & v25 & ~(v19 | v152). The
		// result is kept for the v21 chain.
		cipherState.v68 = cipherState.v92 ^ cipherState.v68;

		cipherState.v144 = cipherState.v25 & cipherState.v19;

		cipherState.v144 = cipherState.v152 ^ cipherState.v144;

		cipherState.v144 = cipherState.v131 & cipherState.v144;

		cipherState.v147 = cipherState.v25 & ~cipherState.v121;

		cipherState.v147 = cipherState.v101 ^ cipherState.v147;

		cipherState.v29 = cipherState.v131 & cipherState.v147;

		cipherState.v29 = cipherState.v10 ^ cipherState.v29;

		cipherState.v148 = cipherState.v25 & cipherState.v16;

		cipherState.v148 = cipherState.v19 ^ cipherState.v148;

		cipherState.v150 = cipherState.v148 ^ cipherState.v150;

		cipherState.v150 = cipherState.v23 & cipherState.v150;

		cipherState.v148 = cipherState.v78 | cipherState.v25;

		cipherState.v138 = cipherState.v26 | cipherState.v148;

		cipherState.v148 = cipherState.v26 | cipherState.v148;

		cipherState.v148 = cipherState.v25 ^ cipherState.v148;

		cipherState.v111 = cipherState.v25 & ~cipherState.v19;

		cipherState.v111 = cipherState.v151 ^ cipherState.v111;

		cipherState.v71 = cipherState.v131 & cipherState.v111;

		cipherState.v111 = cipherState.v111 & ~cipherState.v131;

		cipherState.v21 = cipherState.v25 & ~cipherState.v10;

		cipherState.v21 = cipherState.v152 ^ cipherState.v21;

		cipherState.v112 = cipherState.v25 & cipherState.v78;

		cipherState.v64 = cipherState.v112 & ~cipherState.v19;

		cipherState.v64 = cipherState.v1 ^ cipherState.v64;

		cipherState.v64 = cipherState.v64 & ~cipherState.v52;

		cipherState.v130 = cipherState.v112 & ~cipherState.v26;

		cipherState.v118 = cipherState.v112 ^ cipherState.v26;

		cipherState.v118 = cipherState.v118 | cipherState.v19;

		// v118 = v112 ^ ((v112 ^ v26) | v19), with v112 = v25 & v78. It is ORed with v52 and then
		// XORed with v62, masked by v146 and folded in with v147 just before the v118 ^ v30 step.
		cipherState.v118 = cipherState.v112 ^ cipherState.v118;

		cipherState.v118 = cipherState.v52 | cipherState.v118;

		cipherState.v142 = cipherState.v25 & ~cipherState.v121;

		cipherState.v142 = cipherState.v121 ^ cipherState.v142;

		cipherState.v142 = cipherState.v142 & ~cipherState.v131;

		cipherState.v142 = cipherState.v147 ^ cipherState.v142;

		cipherState.v106 = cipherState.v142 ^ cipherState.v106;

		cipherState.v142 = cipherState.v78 ^ cipherState.v25;

		cipherState.v138 = cipherState.v142 ^ cipherState.v138;

		cipherState.v147 = cipherState.v19 & cipherState.v138;

		cipherState.v147 = cipherState.v52 | cipherState.v147;

		cipherState.v138 = cipherState.v19 & ~cipherState.v138;

		cipherState.v67 = cipherState.v26 | cipherState.v142;

		cipherState.v62 = cipherState.v67 | cipherState.v19;

		cipherState.v62 = cipherState.v148 ^ cipherState.v62;

		cipherState.v118 = cipherState.v62 ^ cipherState.v118;

		cipherState.v118 = cipherState.v146 & cipherState.v118;

		cipherState.v67 = cipherState.v67 & ~cipherState.v19;

		cipherState.v62 = cipherState.v25 & ~cipherState.v78;

		cipherState.v85 = cipherState.v62 ^ cipherState.v85;

		cipherState.v85 = cipherState.v85 & ~cipherState.v52;

		cipherState.v148 = cipherState.v62 ^ cipherState.v26;

		cipherState.v62 = cipherState.v25 & ~cipherState.v62;

		cipherState.v62 = cipherState.v26 | cipherState.v62;

		cipherState.v62 = cipherState.v112 ^ cipherState.v62;

		cipherState.v62 = cipherState.v19 & ~cipherState.v62;

		cipherState.v62 = cipherState.v142 ^ cipherState.v62;

		cipherState.v95 = cipherState.v25 & cipherState.v121;

		cipherState.v95 = cipherState.v121 ^ cipherState.v95;

		cipherState.v95 = cipherState.v131 & ~cipherState.v95;

		cipherState.v95 = cipherState.v92 ^ cipherState.v95;

		cipherState.v150 = cipherState.v95 ^ cipherState.v150;

		cipherState.v95 = cipherState.v25 & ~cipherState.v19;

		cipherState.v95 = cipherState.v152 ^ cipherState.v95;

		cipherState.v111 = cipherState.v95 ^ cipherState.v111;

		cipherState.v111 = cipherState.v23 & ~cipherState.v111;

		cipherState.v92 = cipherState.v131 & ~cipherState.v95;

		cipherState.v92 = cipherState.v21 ^ cipherState.v92;

		cipherState.v92 = cipherState.v23 & cipherState.v92;

		cipherState.v21 = cipherState.v25 & ~cipherState.v151;

		cipherState.v21 = cipherState.v151 ^ cipherState.v21;

		cipherState.v65 = cipherState.v21 ^ cipherState.v65;

		cipherState.v65 = cipherState.v23 & ~cipherState.v65;

		cipherState.v65 = cipherState.v29 ^ cipherState.v65;

		cipherState.v65 = cipherState.v90 | cipherState.v65;

		cipherState.v21 = cipherState.v131 & ~cipherState.v21;

		cipherState.v29 = cipherState.v25 & ~cipherState.v101;

		cipherState.v29 = cipherState.v151 ^ cipherState.v29;

		cipherState.v29 = cipherState.v131 | cipherState.v29;

		cipherState.v29 = cipherState.v95 ^ cipherState.v29;

		cipherState.v92 = cipherState.v29 ^ cipherState.v92;

		cipherState.v65 = cipherState.v92 ^ cipherState.v65;

		// v24 gets v92 ^ v29 ^ v65, where v65 = v90 | (v29 ^ (v23 & ~(v21 ^ v65))). Only the v103
		// step right after reads this new v24.
		cipherState.v24 = cipherState.v65 ^ cipherState.v24;

		cipherState.v103 = cipherState.v24 & cipherState.v103;

		cipherState.v65 = cipherState.v25 & ~cipherState.v19;

		cipherState.v65 = cipherState.v10 ^ cipherState.v65;

		cipherState.v10 = cipherState.v131 & ~cipherState.v65;

		cipherState.v10 = cipherState.v65 ^ cipherState.v10;

		cipherState.v65 = cipherState.v25 & cipherState.v152;

		cipherState.v65 = cipherState.v151 ^ cipherState.v65;

		cipherState.v151 = cipherState.v131 & cipherState.v65;

		cipherState.v151 = cipherState.v19 ^ cipherState.v151;

		cipherState.v151 = cipherState.v23 & cipherState.v151;

		cipherState.v151 = cipherState.v144 ^ cipherState.v151;

		cipherState.v151 = cipherState.v90 | cipherState.v151;

		cipherState.v28 = cipherState.v65 ^ cipherState.v28;

		cipherState.v111 = cipherState.v28 ^ cipherState.v111;

		cipherState.v151 = cipherState.v111 ^ cipherState.v151;

		// v79 gets v111 ^ v151, built from v131, v23 and v90 masks over the v25/v19/v152 terms.
		// The v79 block used its entry value; the steps below cross the new v79 with v72, v80 and
		// v82.
		cipherState.v79 = cipherState.v151 ^ cipherState.v79;

		cipherState.v151 = cipherState.v72 & ~cipherState.v79;

		// With v151 = v72 & ~v79, v72 & ~v151 reduces to v72 & v79. For v72 = 1 and v79 = 1, v151
		// is 0 and the result is 1.
		cipherState.v111 = cipherState.v72 & ~cipherState.v151;

		cipherState.v94 = cipherState.v151 ^ cipherState.v94;

		cipherState.v94 = cipherState.v94 & ~cipherState.v82;

		cipherState.v94 = cipherState.v79 ^ cipherState.v94;

		cipherState.v28 = cipherState.v80 | cipherState.v151;

		cipherState.v28 = cipherState.v72 ^ cipherState.v28;

		cipherState.v28 = cipherState.v82 | cipherState.v28;

		cipherState.v65 = cipherState.v80 | cipherState.v151;

		cipherState.v144 = cipherState.v151 & ~cipherState.v80;

		cipherState.v92 = cipherState.v79 & ~cipherState.v72;

		cipherState.v29 = cipherState.v80 | cipherState.v92;

		cipherState.v95 = cipherState.v80 | cipherState.v92;

		cipherState.v95 = cipherState.v111 ^ cipherState.v95;

		cipherState.v111 = cipherState.v72 | cipherState.v92;

		cipherState.v29 = cipherState.v111 ^ cipherState.v29;

		cipherState.v29 = cipherState.v82 | cipherState.v29;

		cipherState.v111 = cipherState.v111 & ~cipherState.v80;

		cipherState.v111 = cipherState.v79 ^ cipherState.v111;

		cipherState.v29 = cipherState.v111 ^ cipherState.v29;

		cipherState.v92 = cipherState.v92 & ~cipherState.v80;

		cipherState.v92 = cipherState.v151 ^ cipherState.v92;

		cipherState.v97 = cipherState.v92 ^ cipherState.v97;

		cipherState.v92 = cipherState.v72 | cipherState.v79;

		cipherState.v116 = cipherState.v92 ^ cipherState.v116;

		cipherState.v92 = cipherState.v82 & ~cipherState.v116;

		cipherState.v92 = cipherState.v79 ^ cipherState.v92;

		cipherState.v28 = cipherState.v116 ^ cipherState.v28;

		cipherState.v116 = cipherState.v79 ^ cipherState.v80;

		cipherState.v151 = cipherState.v116 | cipherState.v82;

		cipherState.v151 = cipherState.v144 ^ cipherState.v151;

		cipherState.v116 = cipherState.v116 | cipherState.v82;

		cipherState.v116 = cipherState.v95 ^ cipherState.v116;

		cipherState.v95 = cipherState.v79 ^ cipherState.v72;

		cipherState.v65 = cipherState.v95 ^ cipherState.v65;

		// v83 gets (v79 ^ v72 ^ (v80 | (v72 & ~v79))) ^ (v80 | v82). The v80 | v82 term was
		// computed before the v79 update.
		cipherState.v83 = cipherState.v65 ^ cipherState.v83;

		cipherState.v65 = cipherState.v25 & cipherState.v16;

		cipherState.v21 = cipherState.v65 ^ cipherState.v21;

		cipherState.v21 = cipherState.v23 & cipherState.v21;

		cipherState.v21 = cipherState.v68 ^ cipherState.v21;

		cipherState.v21 = cipherState.v21 & ~cipherState.v90;

		cipherState.v21 = cipherState.v106 ^ cipherState.v21;

		// v38 gets v106 ^ ((v68 ^ (v23 & (v65 ^ v21))) & ~v90). It is read as a mask from the
		// v38/v119 block onward using its entry value; only the combinations just below see the
		// new one.
		cipherState.v38 = cipherState.v21 ^ cipherState.v38;

		cipherState.v21 = cipherState.v38 & ~cipherState.v39;

		cipherState.v106 = cipherState.v38 & ~cipherState.v39;

		cipherState.v68 = cipherState.v38 & cipherState.v39;

		cipherState.v65 = cipherState.v38 & cipherState.v39;

		cipherState.v95 = cipherState.v38 & cipherState.v41;

		cipherState.v144 = cipherState.v39 ^ cipherState.v38;

		cipherState.v144 = cipherState.v41 & cipherState.v144;

		cipherState.v111 = cipherState.v38 & cipherState.v39;

		cipherState.v16 = cipherState.v25 & cipherState.v16;

		cipherState.v16 = cipherState.v101 ^ cipherState.v16;

		cipherState.v71 = cipherState.v16 ^ cipherState.v71;

		cipherState.v71 = cipherState.v23 & ~cipherState.v71;

		cipherState.v71 = cipherState.v10 ^ cipherState.v71;

		cipherState.v71 = cipherState.v71 & ~cipherState.v90;

		cipherState.v71 = cipherState.v150 ^ cipherState.v71;

		// v154 gets v150 ^ ((v10 ^ (v23 & ~(v16 ^ v71))) & ~v90), with v16 = v101 ^ (v25 & (v152 |
		// v19)).
		cipherState.v154 = cipherState.v71 ^ cipherState.v154;

		cipherState.v71 = cipherState.v78 & ~cipherState.v25;

		cipherState.v150 = cipherState.v71 | cipherState.v25;

		cipherState.v10 = cipherState.v150 & ~cipherState.v26;

		cipherState.v10 = cipherState.v78 ^ cipherState.v10;

		cipherState.v67 = cipherState.v10 ^ cipherState.v67;

		cipherState.v147 = cipherState.v67 ^ cipherState.v147;

		cipherState.v118 = cipherState.v147 ^ cipherState.v118;

		// v118 is XORed with v30, which has been unchanged since the cascade at the top. It is
		// then crossed with v115 in the next four steps.
		cipherState.v118 = cipherState.v118 ^ cipherState.v30;

		cipherState.v147 = cipherState.v115 | cipherState.v118;

		cipherState.v67 = cipherState.v118 & ~cipherState.v115;

		cipherState.v16 = cipherState.v115 | cipherState.v118;

		cipherState.v101 = cipherState.v118 & ~cipherState.v115;

		cipherState.v138 = cipherState.v10 ^ cipherState.v138;

		cipherState.v150 = cipherState.v150 & ~cipherState.v26;

		cipherState.v150 = cipherState.v150 & ~cipherState.v19;

		cipherState.v150 = cipherState.v130 ^ cipherState.v150;

		cipherState.v150 = cipherState.v146 & ~cipherState.v150;

		cipherState.v8 = cipherState.v71 ^ cipherState.v8;

		cipherState.v8 = cipherState.v8 | cipherState.v19;

		cipherState.v8 = cipherState.v26 ^ cipherState.v8;

		// v8, held since the v26 update as v78 & ~v26, now has v71 = v78 & ~v25 XORed in. It is
		// then ORed with v19, XORed with v26 and ORed with v52.
		cipherState.v8 = cipherState.v52 | cipherState.v8;

		cipherState.v130 = cipherState.v26 | cipherState.v71;

		cipherState.v130 = cipherState.v78 ^ cipherState.v130;

		cipherState.v121 = cipherState.v19 & cipherState.v130;

		cipherState.v121 = cipherState.v148 ^ cipherState.v121;

		cipherState.v121 = cipherState.v121 & ~cipherState.v52;

		cipherState.v121 = cipherState.v62 ^ cipherState.v121;

		cipherState.v130 = cipherState.v130 & ~cipherState.v19;

		cipherState.v130 = cipherState.v142 ^ cipherState.v130;

		cipherState.v8 = cipherState.v130 ^ cipherState.v8;

		cipherState.v130 = cipherState.v71 & ~cipherState.v26;

		cipherState.v130 = cipherState.v71 ^ cipherState.v130;

		cipherState.v130 = cipherState.v19 & cipherState.v130;

		cipherState.v130 = cipherState.v1 ^ cipherState.v130;

		cipherState.v64 = cipherState.v130 ^ cipherState.v64;

		cipherState.v64 = cipherState.v146 & ~cipherState.v64;

		cipherState.v64 = cipherState.v121 ^ cipherState.v64;

		// v99 gets v121 ^ (v146 & ~(v130 ^ v64)), where v121 = v62 ^ ((v148 ^ (v19 & v130)) &
		// ~v52). The earlier v98 steps read the entry value of v99.
		cipherState.v99 = cipherState.v64 ^ cipherState.v99;

		cipherState.v64 = cipherState.v99 & ~cipherState.v100;

		cipherState.v121 = cipherState.v100 ^ cipherState.v99;

		cipherState.v130 = cipherState.v99 & ~cipherState.v100;

		cipherState.v1 = cipherState.v99 & cipherState.v100;

		cipherState.v62 = cipherState.v99 & cipherState.v100;

		// v15 = v142 ^ (v26 | v71), with v142 = v78 ^ v25 and v71 = v78 & ~v25. Nothing after it
		// rereads v15.
		cipherState.v15 = cipherState.v26 | cipherState.v71;

		cipherState.v15 = cipherState.v142 ^ cipherState.v15;

	}
}
