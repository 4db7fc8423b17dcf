/*
 * Applies one fixed network of bitwise XOR, AND, AND-NOT, OR and NOT steps to the slice fields of
 * a shared CipherState, overwriting them in place on every permute call. The constructor keeps a
 * reference to that state object, and permute reads and writes nothing but its fields, so results
 * reach callers only through that object. The network runs as a chain of stages: a value is built
 * from other slices and XORed into one slice, and that updated slice then masks the steps of the
 * next stage. Fields double as scratch space and many are overwritten several times, so the order
 * of the assignments is part of what the code computes.
 */
package unnamed;

/**
 * One round of the bitsliced circuit, applied in place to the slices of the
 * cipher state. The byte arrays are not used.
 */
final class BitslicedRound implements RoundFunction {

	/**
	 * Keeps the passed object itself, not a copy, so each permute call changes the caller's
	 * CipherState and anyone else holding it sees the new slices. A null argument is accepted
	 * here, but the first field access in permute would then throw NullPointerException.
	 */
	BitslicedRound(CipherState aState) {state=aState;}

	/**
	 * The round's only input and output; two instances built on the same CipherState alter the
	 * same slices, so the result of one depends on whether the other has already run.
	 */
	private CipherState state;

	/**
	 * Runs the whole network once per call, with no branches, loops or early exit, so the same
	 * sequence of operations executes whatever the slice values are. Every operator works bit by
	 * bit, so each bit position is transformed independently of its neighbours. A second call
	 * starts from the slices the first left behind and applies the round again on top of them.
	 */
	@Override
	public final void permute(byte[]Input, byte[] Output) {
		// These first three steps compute slice28 ^ ((slice95 ^ slice91) & ~slice121) into
		// slice91. With 4-bit views slice95 = 1100, slice91 = 1010, slice121 = 0110 and slice28 =
		// 0011: the XOR gives 0110, the AND with ~0110 clears it to 0000, and the final XOR leaves
		// 0011. Wherever a bit of slice121 is 1, the result bit is simply slice28's bit.
		state.slice91 = state.slice95 ^ state.slice91 ;
		state.slice91 = state.slice91 & ~state.slice121 ;
		state.slice91 = state.slice28 ^ state.slice91 ;
		// slice123 and slice177 are read in this chain before both are reused as scratch a few
		// steps later, so moving these steps down would feed them different values.
		state.slice66 = state.slice91 ^ state.slice66 ;
		state.slice66 = state.slice123 & ~state.slice66 ;
		state.slice66 = state.slice177 ^ state.slice66 ;
		// Folds the chain into slice46 by XOR, so slice46 keeps its incoming bits, flipped only
		// where the chain is 1. The steps that follow read this updated slice46 together with
		// slice38 and slice164, whose entry values are still intact at this point.
		state.slice46 = state.slice66 ^ state.slice46 ;
		// slice66 has already been consumed by the XOR above, so it is reused for slice46 &
		// ~slice164; later reads of slice66 in this stage see this value, not the chain result.
		state.slice66 = state.slice46 & ~state.slice164 ;
		state.slice177 = state.slice38 & state.slice66 ;
		state.slice123 = state.slice38 & ~state.slice46 ;
		state.slice91 = state.slice38 & state.slice46 ;
		state.slice28 = state.slice46 & state.slice164 ;
		// With slice28 = slice46 & slice164 from the step above, this reduces to slice164 &
		// ~slice46. For slice164 = 1 and slice46 = 1, slice28 is 1 and the bit becomes 0; for
		// slice46 = 0, slice28 is 0 and the bit copies slice164.
		state.slice95 = state.slice164 & ~state.slice28 ;
		state.slice131 = state.slice28 ^ state.slice131 ;
		state.slice91 = state.slice28 ^ state.slice91 ;
		// slice33 must take slice76 & slice91 before the next step ORs slice76 into slice91; in
		// the other order slice76 & slice91 would simply equal slice76.
		state.slice33 = state.slice76 & state.slice91 ;
		state.slice91 = state.slice91 | state.slice76 ;
		state.slice185 = state.slice38 & state.slice28 ;
		state.slice185 = state.slice46 ^ state.slice185 ;
		state.slice185 = state.slice185 | state.slice76 ;
		state.slice173 = state.slice28 ^ state.slice173 ;
		state.slice74 = state.slice76 & state.slice173 ;
		state.slice74 = state.slice131 ^ state.slice74 ;
		state.slice85 = state.slice173 | state.slice76 ;
		state.slice85 = state.slice131 ^ state.slice85 ;
		// slice58's incoming value is mixed with slice46, masked by slice76, XORed with the
		// updated slice173 and then cleared wherever slice30 is 1; slice30 serves as this kind of
		// mask until it is itself updated much further down.
		state.slice58 = state.slice46 ^ state.slice58 ;
		state.slice58 = state.slice76 & state.slice58 ;
		state.slice58 = state.slice173 ^ state.slice58 ;
		state.slice58 = state.slice58 & ~state.slice30 ;
		// slice173 is scratch from here on. After the AND-NOT with slice164 a few steps later it
		// equals slice46 & ~slice164, the value slice66 still holds, since neither slice46 nor
		// slice164 changes in between.
		state.slice173 = state.slice46 | state.slice164 ;
		state.slice131 = state.slice38 & ~state.slice173 ;
		state.slice131 = state.slice164 ^ state.slice131 ;
		state.slice131 = state.slice76 & state.slice131 ;
		state.slice187 = state.slice38 & state.slice173 ;
		state.slice187 = state.slice95 ^ state.slice187 ;
		state.slice94 = state.slice76 | state.slice187 ;
		state.slice94 = state.slice119 ^ state.slice94 ;
		state.slice131 = state.slice187 ^ state.slice131 ;
		state.slice131 = state.slice131 & ~state.slice30 ;
		// Recomputes slice38 & slice173, the value slice187 held before it was overwritten twice
		// above. slice173 must still be slice46 | slice164 for this, which is why the step that
		// clears slice164 out of slice173 comes right after.
		state.slice187 = state.slice38 & state.slice173 ;
		state.slice173 = state.slice173 & ~state.slice164 ;
		state.slice187 = state.slice173 ^ state.slice187 ;
		state.slice187 = state.slice76 | state.slice187 ;
		state.slice119 = state.slice38 & ~state.slice173 ;
		state.slice119 = state.slice66 ^ state.slice119 ;
		state.slice119 = state.slice119 & ~state.slice76 ;
		// slice164 & ~slice46 is exactly the value slice95 holds at this point, because slice95
		// reduced to this expression and none of the slices involved has changed since.
		state.slice99 = state.slice164 & ~state.slice46 ;
		state.slice6 = state.slice99 ^ state.slice6 ;
		state.slice73 = state.slice6 & ~state.slice76 ;
		state.slice73 = state.slice123 ^ state.slice73 ;
		state.slice73 = state.slice30 | state.slice73 ;
		state.slice73 = state.slice94 ^ state.slice73 ;
		// Recomputes slice6 & ~slice76, the value slice73 started from a few steps earlier,
		// because slice73 has since been rewritten; slice6 already includes its XOR with slice99.
		state.slice94 = state.slice6 & ~state.slice76 ;
		state.slice94 = state.slice46 ^ state.slice94 ;
		state.slice94 = state.slice30 | state.slice94 ;
		state.slice123 = state.slice38 & state.slice99 ;
		state.slice123 = state.slice173 ^ state.slice123 ;
		state.slice119 = state.slice123 ^ state.slice119 ;
		state.slice119 = state.slice30 | state.slice119 ;
		// slice173 now becomes slice46 ^ slice164, and the many slice38 & slice173 and slice38 &
		// ~slice173 reads below use this value until slice173 is next overwritten, which happens
		// only after slice164 has been updated.
		state.slice173 = state.slice46 ^ state.slice164 ;
		state.slice177 = state.slice173 ^ state.slice177 ;
		state.slice185 = state.slice177 ^ state.slice185 ;
		state.slice58 = state.slice185 ^ state.slice58 ;
		// slice38 & ~slice173 is formed here, again for slice187 and later for slice165; each copy
		// is needed because its target is modified right after, and since slice38 and slice173
		// stay unchanged across the three reads all copies start equal.
		state.slice185 = state.slice38 & ~state.slice173 ;
		state.slice185 = state.slice95 ^ state.slice185 ;
		state.slice187 = state.slice185 ^ state.slice187 ;
		state.slice119 = state.slice187 ^ state.slice119 ;
		state.slice187 = state.slice38 & ~state.slice173 ;
		state.slice187 = state.slice66 ^ state.slice187 ;
		state.slice187 = state.slice76 & state.slice187 ;
		state.slice187 = state.slice6 ^ state.slice187 ;
		state.slice187 = state.slice187 & ~state.slice30 ;
		state.slice187 = state.slice74 ^ state.slice187 ;
		// slice54 masks the stage's combined value: where slice54 is 1 the bit becomes the
		// complement of slice187's bit, where it is 0 the bit becomes 0. The result stays in
		// slice187 until it is combined with slice131 just before the XOR into slice121.
		state.slice187 = state.slice54 & ~state.slice187 ;
		state.slice74 = state.slice38 & state.slice173 ;
		state.slice74 = state.slice66 ^ state.slice74 ;
		state.slice74 = state.slice74 & ~state.slice76 ;
		state.slice74 = state.slice28 ^ state.slice74 ;
		state.slice74 = state.slice74 & ~state.slice30 ;
		state.slice74 = state.slice85 ^ state.slice74 ;
		state.slice74 = state.slice74 & state.slice54 ;
		state.slice74 = state.slice119 ^ state.slice74 ;
		// The stage's result is XORed into slice129, which then acts as a per-bit selector: each
		// (x & slice129) ^ y below gives x ^ y where slice129 is 1 and plain y where it is 0. For
		// x = 1 and y = 0 that is 1 under a selector bit of 1 and 0 under 0; an OR with slice129
		// instead forces the bit to 1 before the XOR.
		state.slice129 = state.slice74 ^ state.slice129 ;
		state.slice143 = state.slice143 & state.slice129 ;
		state.slice143 = state.slice52 ^ state.slice143 ;
		// slice52's incoming value was consumed on the step above, so it can be replaced now.
		// slice49, slice60, slice128, slice150, slice65 and slice146 below follow the same rule:
		// each reads its own incoming value, under slice129, on the very step that overwrites it.
		state.slice52 = state.slice129 & state.slice126 ;
		state.slice52 = state.slice90 ^ state.slice52 ;
		state.slice49 = state.slice129 & state.slice49 ;
		state.slice49 = state.slice8 ^ state.slice49 ;
		state.slice49 = state.slice161 & state.slice49 ;
		state.slice60 = state.slice129 | state.slice60 ;
		state.slice60 = state.slice126 ^ state.slice60 ;
		state.slice49 = state.slice60 ^ state.slice49 ;
		// slice38 still holds the value it entered with, because its first write comes only in the
		// stage keyed on slice9; the XOR flips slice49 wherever that entry value is 1.
		state.slice49 = state.slice49 ^ state.slice38 ;
		state.slice60 = state.slice49 & state.slice64 ;
		// slice60 is slice49 & slice64, so this reduces to slice64 & ~slice49, the same value
		// slice85 receives a few steps on. These slice49 and slice64 combinations are read mainly
		// in the stage keyed on slice132.
		state.slice126 = state.slice64 & ~state.slice60 ;
		state.slice8 = state.slice49 & ~state.slice64 ;
		state.slice90 = state.slice14 & state.slice49 ;
		state.slice74 = state.slice49 ^ state.slice64 ;
		state.slice119 = state.slice64 | state.slice49 ;
		state.slice85 = state.slice64 & ~state.slice49 ;
		// Selector pattern with AND-NOT: where slice129 is 1 the bit is the complement of
		// slice128's incoming bit, where it is 0 it is 0. The result is then XORed with slice3,
		// masked by slice161 and combined with slice143 before being XORed into slice24.
		state.slice128 = state.slice129 & ~state.slice128 ;
		state.slice128 = state.slice3 ^ state.slice128 ;
		state.slice128 = state.slice161 & ~state.slice128 ;
		state.slice128 = state.slice143 ^ state.slice128 ;
		state.slice24 = state.slice128 ^ state.slice24 ;
		// (slice24 | slice86) ^ slice86 equals slice24 & ~slice86: with slice24 = 1 and slice86 =
		// 0 the OR is 1 and the XOR keeps 1; with slice86 = 1 the OR is 1 and the XOR gives 0. The
		// AND-NOT that follows also clears bits where slice44 is 1.
		state.slice128 = state.slice24 | state.slice86 ;
		state.slice128 = state.slice86 ^ state.slice128 ;
		state.slice128 = state.slice128 & ~state.slice44 ;
		// slice143's incoming value was consumed under slice129 earlier, so it now takes the
		// complement of the updated slice24, with every bit inverted, for example ...0101 becoming
		// ...1010.
		state.slice143 = ~state.slice24 ;
		state.slice3 = state.slice86 & ~state.slice24 ;
		state.slice3 = state.slice44 | state.slice3 ;
		state.slice66 = state.slice86 ^ state.slice24 ;
		state.slice6 = state.slice66 & state.slice44 ;
		state.slice185 = state.slice24 | state.slice86 ;
		state.slice150 = state.slice150 & state.slice129 ;
		state.slice150 = state.slice168 ^ state.slice150 ;
		state.slice150 = state.slice161 & ~state.slice150 ;
		state.slice65 = state.slice129 & ~state.slice65 ;
		state.slice65 = state.slice17 ^ state.slice65 ;
		state.slice150 = state.slice65 ^ state.slice150 ;
		// Folds the chain into slice93; slice150 and slice65 then both receive slice93 &
		// ~slice122, the same value, because both are computed from unchanged inputs on
		// consecutive steps.
		state.slice93 = state.slice150 ^ state.slice93 ;
		state.slice150 = state.slice93 & ~state.slice122 ;
		state.slice65 = state.slice93 & ~state.slice122 ;
		state.slice146 = state.slice146 & state.slice129 ;
		state.slice146 = state.slice165 ^ state.slice146 ;
		state.slice146 = state.slice161 & ~state.slice146 ;
		state.slice146 = state.slice52 ^ state.slice146 ;
		state.slice42 = state.slice146 ^ state.slice42 ;
		state.slice146 = state.slice124 & ~state.slice42 ;
		// slice52, whose selector result was just folded into slice146, is free again and holds
		// the complement of the newly updated slice42.
		state.slice52 = ~state.slice42 ;
		state.slice165 = state.slice38 & ~state.slice173 ;
		state.slice165 = state.slice164 ^ state.slice165 ;
		state.slice165 = state.slice165 | state.slice76 ;
		state.slice165 = state.slice123 ^ state.slice165 ;
		state.slice131 = state.slice165 ^ state.slice131 ;
		state.slice187 = state.slice131 ^ state.slice187 ;
		// XORs the combined value into slice121, the selector for the next stage, where each state
		// slice is ANDed, AND-NOTed or ORed with slice121 and then XORed with another slice. With
		// slice121 = 1, slice183 & ~slice121 is 0 and the next step just copies slice179; with
		// slice121 = 0 it gives slice183 ^ slice179.
		state.slice121 = state.slice187 ^ state.slice121 ;
		state.slice183 = state.slice183 & ~state.slice121 ;
		state.slice183 = state.slice179 ^ state.slice183 ;
		// slice179's incoming value has just been read for slice183, so it is reused for a new
		// chain; its OR with slice83 sets every bit where slice83 is 1 before the result is
		// combined into the updated slice179 further down.
		state.slice179 = state.slice121 | state.slice88 ;
		state.slice179 = state.slice125 ^ state.slice179 ;
		state.slice179 = state.slice97 & ~state.slice179 ;
		state.slice179 = state.slice0 ^ state.slice179 ;
		state.slice179 = state.slice179 | state.slice83 ;
		state.slice96 = state.slice96 & ~state.slice121 ;
		state.slice96 = state.slice138 ^ state.slice96 ;
		state.slice96 = state.slice97 & ~state.slice96 ;
		state.slice142 = state.slice121 & ~state.slice142 ;
		state.slice142 = state.slice163 ^ state.slice142 ;
		state.slice138 = state.slice88 & ~state.slice121 ;
		state.slice138 = state.slice163 ^ state.slice138 ;
		state.slice92 = state.slice121 | state.slice92 ;
		state.slice92 = state.slice180 ^ state.slice92 ;
		state.slice92 = state.slice97 & ~state.slice92 ;
		state.slice92 = state.slice142 ^ state.slice92 ;
		state.slice48 = state.slice121 | state.slice48 ;
		state.slice48 = state.slice43 ^ state.slice48 ;
		state.slice48 = state.slice48 & state.slice97 ;
		state.slice48 = state.slice138 ^ state.slice48 ;
		state.slice48 = state.slice48 | state.slice83 ;
		state.slice48 = state.slice92 ^ state.slice48 ;
		// Folds the chain into slice132; the stage that follows combines slice132 with the slice49
		// and slice64 terms prepared earlier, using slice14 as a mask.
		state.slice132 = state.slice48 ^ state.slice132 ;
		state.slice48 = state.slice132 & ~state.slice49 ;
		state.slice48 = state.slice85 ^ state.slice48 ;
		state.slice48 = state.slice14 & state.slice48 ;
		state.slice92 = state.slice132 & ~state.slice49 ;
		state.slice92 = state.slice49 ^ state.slice92 ;
		state.slice48 = state.slice92 ^ state.slice48 ;
		// slice132 & slice60 is formed three times in this stage, into slice138, slice74 and
		// finally slice60 itself; slice60 stays slice49 & slice64 until that last copy overwrites
		// it, so all three start from the same value.
		state.slice138 = state.slice132 & state.slice60 ;
		state.slice138 = state.slice74 ^ state.slice138 ;
		state.slice90 = state.slice138 ^ state.slice90 ;
		state.slice43 = state.slice132 & ~state.slice60 ;
		state.slice142 = state.slice43 & ~state.slice14 ;
		state.slice142 = state.slice138 ^ state.slice142 ;
		state.slice43 = state.slice14 | state.slice43 ;
		state.slice43 = state.slice92 ^ state.slice43 ;
		// (slice132 & ~slice119) ^ slice119 equals slice132 | slice119: with slice132 = 1 and
		// slice119 = 0 it gives 1 ^ 0 = 1, with slice119 = 1 it gives 0 ^ 1 = 1, and with both 0
		// it gives 0.
		state.slice92 = state.slice132 & ~state.slice119 ;
		state.slice92 = state.slice119 ^ state.slice92 ;
		state.slice92 = state.slice92 | state.slice14 ;
		state.slice138 = state.slice132 & state.slice119 ;
		state.slice138 = state.slice8 ^ state.slice138 ;
		state.slice180 = state.slice132 & state.slice49 ;
		state.slice180 = state.slice74 ^ state.slice180 ;
		// The same identity as above makes this pair slice132 | slice64.
		state.slice74 = state.slice132 & ~state.slice64 ;
		state.slice74 = state.slice64 ^ state.slice74 ;
		state.slice163 = state.slice132 & ~state.slice64 ;
		state.slice163 = state.slice163 & ~state.slice14 ;
		state.slice163 = state.slice74 ^ state.slice163 ;
		state.slice74 = state.slice132 & state.slice60 ;
		state.slice0 = state.slice132 & state.slice85 ;
		state.slice0 = state.slice64 ^ state.slice0 ;
		state.slice125 = state.slice132 & ~state.slice60 ;
		state.slice125 = state.slice85 ^ state.slice125 ;
		state.slice187 = state.slice132 & state.slice8 ;
		state.slice131 = state.slice132 & state.slice64 ;
		state.slice131 = state.slice8 ^ state.slice131 ;
		state.slice131 = state.slice131 & ~state.slice14 ;
		state.slice131 = state.slice180 ^ state.slice131 ;
		// slice180 is rebuilt as the three-way XOR slice49 ^ slice132 ^ slice14 only after its
		// earlier value has been consumed in slice131.
		state.slice180 = state.slice49 ^ state.slice132 ;
		state.slice180 = state.slice180 ^ state.slice14 ;
		state.slice126 = state.slice126 ^ state.slice132 ;
		state.slice126 = state.slice14 & ~state.slice126 ;
		state.slice126 = state.slice74 ^ state.slice126 ;
		// Overwrites slice119 from its own value, slice64 | slice49, giving slice132 & ~(slice64 |
		// slice49); the earlier reads of slice119 in this stage need the plain OR, so this step
		// must stay after them.
		state.slice119 = state.slice132 & ~state.slice119 ;
		state.slice119 = state.slice14 | state.slice119 ;
		state.slice119 = state.slice0 ^ state.slice119 ;
		state.slice60 = state.slice132 & state.slice60 ;
		state.slice60 = state.slice64 ^ state.slice60 ;
		state.slice60 = state.slice14 & state.slice60 ;
		state.slice60 = state.slice74 ^ state.slice60 ;
		// slice88 takes its incoming value XORed with slice121 and is then reused twice as
		// scratch; the second use holds the value XORed into slice164.
		state.slice88 = state.slice88 ^ state.slice121 ;
		state.slice96 = state.slice88 ^ state.slice96 ;
		state.slice88 = state.slice121 | state.slice181 ;
		state.slice88 = state.slice18 ^ state.slice88 ;
		state.slice141 = state.slice88 ^ state.slice141 ;
		state.slice141 = state.slice141 & ~state.slice83 ;
		state.slice88 = state.slice182 & ~state.slice121 ;
		state.slice88 = state.slice184 ^ state.slice88 ;
		// First write to slice164: all earlier reads used its entry value, and from here slice164
		// carries this update, which the slice54 stage and later steps use as an OR or AND-NOT
		// mask.
		state.slice164 = state.slice88 ^ state.slice164 ;
		state.slice88 = ~state.slice164 ;
		state.slice18 = state.slice87 & state.slice121 ;
		state.slice18 = state.slice57 ^ state.slice18 ;
		state.slice34 = state.slice18 ^ state.slice34 ;
		state.slice18 = state.slice34 & ~state.slice124 ;
		state.slice0 = state.slice124 & ~state.slice34 ;
		state.slice8 = state.slice34 & state.slice124 ;
		// slice8 is slice34 & slice124, so this reduces to slice124 & ~slice34, the same value
		// slice0 received two steps earlier.
		state.slice165 = state.slice124 & ~state.slice8 ;
		state.slice123 = state.slice34 ^ state.slice124 ;
		state.slice17 = state.slice123 & state.slice42 ;
		state.slice168 = ~state.slice34 ;
		state.slice95 = state.slice34 | state.slice124 ;
		// slice95 is slice34 | slice124, so removing slice124 leaves slice34 & ~slice124, equal to
		// slice18 formed at the start of this group.
		state.slice177 = state.slice95 & ~state.slice124 ;
		state.slice157 = state.slice121 | state.slice157 ;
		state.slice157 = state.slice114 ^ state.slice157 ;
		state.slice157 = state.slice157 & state.slice97 ;
		// slice182's incoming value was read for slice88 above, so the AND-NOT with slice121 can
		// now consume and replace it before the result is XORed into slice108.
		state.slice182 = state.slice121 & ~state.slice182 ;
		state.slice182 = state.slice184 ^ state.slice182 ;
		state.slice108 = state.slice182 ^ state.slice108 ;
		state.slice182 = state.slice108 & state.slice122 ;
		state.slice184 = state.slice108 & ~state.slice93 ;
		state.slice166 = state.slice121 | state.slice166 ;
		state.slice166 = state.slice162 ^ state.slice166 ;
		state.slice144 = state.slice166 ^ state.slice144 ;
		state.slice141 = state.slice144 ^ state.slice141 ;
		state.slice20 = state.slice141 ^ state.slice20 ;
		state.slice19 = state.slice19 & state.slice121 ;
		state.slice19 = state.slice181 ^ state.slice19 ;
		state.slice19 = state.slice97 & ~state.slice19 ;
		state.slice19 = state.slice183 ^ state.slice19 ;
		state.slice19 = state.slice19 & ~state.slice83 ;
		state.slice19 = state.slice96 ^ state.slice19 ;
		state.slice135 = state.slice19 ^ state.slice135 ;
		state.slice19 = state.slice135 & state.slice24 ;
		state.slice162 = state.slice162 & ~state.slice121 ;
		state.slice162 = state.slice70 ^ state.slice162 ;
		state.slice157 = state.slice162 ^ state.slice157 ;
		state.slice179 = state.slice157 ^ state.slice179 ;
		// XORs in slice46 as left by the first stage, since slice46 is only overwritten a few
		// steps later; slice157, slice162 and slice70 below are then derived from this slice179
		// and slice44.
		state.slice179 = state.slice179 ^ state.slice46 ;
		state.slice157 = state.slice179 | state.slice44 ;
		state.slice162 = state.slice179 & state.slice44 ;
		state.slice70 = ~state.slice179 ;
		state.slice87 = state.slice121 | state.slice87 ;
		state.slice87 = state.slice57 ^ state.slice87 ;
		state.slice149 = state.slice87 ^ state.slice149 ;
		state.slice87 = ~state.slice149 ;
		// slice173 still holds the XOR formed in the first stage from slice164's entry value, even
		// though slice164 has been updated since; this chain reads that older value.
		state.slice173 = state.slice38 & state.slice173 ;
		state.slice173 = state.slice99 ^ state.slice173 ;
		state.slice173 = state.slice76 & state.slice173 ;
		// slice46 becomes slice38 & ~slice46 and is then XORed with slice28, which still holds
		// slice46 & slice164 from the first stage.
		state.slice46 = state.slice38 & ~state.slice46 ;
		state.slice46 = state.slice28 ^ state.slice46 ;
		state.slice173 = state.slice46 ^ state.slice173 ;
		state.slice173 = state.slice30 | state.slice173 ;
		state.slice33 = state.slice46 ^ state.slice33 ;
		state.slice173 = state.slice33 ^ state.slice173 ;
		state.slice173 = state.slice54 & ~state.slice173 ;
		state.slice173 = state.slice58 ^ state.slice173 ;
		state.slice9 = state.slice173 ^ state.slice9 ;
		state.slice173 = state.slice9 | state.slice89 ;
		state.slice58 = state.slice115 | state.slice173 ;
		state.slice58 = state.slice9 ^ state.slice58 ;
		state.slice33 = state.slice173 & state.slice112 ;
		state.slice173 = state.slice112 & ~state.slice173 ;
		state.slice173 = state.slice58 ^ state.slice173 ;
		state.slice58 = state.slice89 & ~state.slice9 ;
		// slice58 is slice89 & ~slice9, so slice89 & ~slice58 reduces to slice89 & slice9, the
		// same value slice173 receives later in this stage.
		state.slice28 = state.slice89 & ~state.slice58 ;
		state.slice133 = state.slice58 ^ state.slice133 ;
		state.slice133 = state.slice133 & ~state.slice112 ;
		state.slice133 = state.slice158 ^ state.slice133 ;
		state.slice118 = state.slice58 ^ state.slice118 ;
		// First write to slice38: every earlier read, including the XOR into slice49, used its
		// entry value, and from here slice38 is scratch starting as slice9 & ~slice89.
		state.slice38 = state.slice9 & ~state.slice89 ;
		state.slice76 = state.slice112 & ~state.slice38 ;
		state.slice76 = state.slice118 ^ state.slice76 ;
		state.slice35 = state.slice76 ^ state.slice35 ;
		state.slice153 = state.slice38 ^ state.slice153 ;
		state.slice153 = state.slice112 & ~state.slice153 ;
		state.slice153 = state.slice28 ^ state.slice153 ;
		state.slice153 = state.slice134 & ~state.slice153 ;
		state.slice28 = state.slice89 | state.slice38 ;
		state.slice76 = state.slice9 ^ state.slice89 ;
		// (slice76 & ~slice115) ^ slice76 keeps only the bits where slice115 is 1, so the pair
		// yields slice76 & slice115.
		state.slice118 = state.slice76 & ~state.slice115 ;
		state.slice118 = state.slice76 ^ state.slice118 ;
		state.slice118 = state.slice118 & state.slice112 ;
		state.slice118 = state.slice158 ^ state.slice118 ;
		state.slice118 = state.slice134 & ~state.slice118 ;
		state.slice118 = state.slice173 ^ state.slice118 ;
		state.slice118 = state.slice63 | state.slice118 ;
		state.slice109 = state.slice76 ^ state.slice109 ;
		state.slice173 = state.slice109 & ~state.slice112 ;
		// The pair reduces to slice109 & slice112, the value slice158 receives on the next step
		// from the same unchanged inputs.
		state.slice173 = state.slice109 ^ state.slice173 ;
		state.slice158 = state.slice109 & state.slice112 ;
		state.slice109 = state.slice112 & ~state.slice109 ;
		state.slice109 = state.slice58 ^ state.slice109 ;
		state.slice58 = state.slice115 | state.slice76 ;
		state.slice58 = state.slice38 ^ state.slice58 ;
		state.slice58 = state.slice112 & ~state.slice58 ;
		state.slice38 = state.slice76 ^ state.slice115 ;
		state.slice33 = state.slice38 ^ state.slice33 ;
		state.slice153 = state.slice33 ^ state.slice153 ;
		state.slice118 = state.slice153 ^ state.slice118 ;
		// Folds the chain into slice26; the stage that follows derives many terms from slice26
		// with slice34, slice124, slice135 and slice42, mostly masked by slice42 or slice105.
		state.slice26 = state.slice118 ^ state.slice26 ;
		state.slice118 = state.slice135 & ~state.slice26 ;
		state.slice33 = state.slice26 & state.slice95 ;
		state.slice38 = state.slice26 & state.slice18 ;
		state.slice38 = state.slice177 ^ state.slice38 ;
		state.slice99 = state.slice26 & state.slice34 ;
		state.slice99 = state.slice123 ^ state.slice99 ;
		state.slice99 = state.slice99 & state.slice42 ;
		state.slice57 = state.slice26 ^ state.slice135 ;
		state.slice96 = state.slice26 & state.slice124 ;
		state.slice96 = state.slice34 ^ state.slice96 ;
		state.slice183 = state.slice96 & ~state.slice42 ;
		state.slice181 = state.slice26 & ~state.slice34 ;
		state.slice181 = state.slice18 ^ state.slice181 ;
		state.slice181 = state.slice181 & ~state.slice42 ;
		state.slice177 = state.slice26 & ~state.slice177 ;
		state.slice177 = state.slice0 ^ state.slice177 ;
		state.slice177 = state.slice177 & ~state.slice42 ;
		state.slice18 = state.slice26 & ~state.slice8 ;
		state.slice18 = state.slice95 ^ state.slice18 ;
		state.slice141 = state.slice26 & state.slice124 ;
		state.slice183 = state.slice141 ^ state.slice183 ;
		state.slice141 = state.slice26 & ~state.slice165 ;
		state.slice141 = state.slice123 ^ state.slice141 ;
		state.slice144 = state.slice42 | state.slice141 ;
		state.slice166 = state.slice26 & ~state.slice34 ;
		state.slice166 = state.slice124 ^ state.slice166 ;
		// slice114 and slice166 both receive slice42 | slice166 here, the same value, and diverge
		// later when each is combined with a different term.
		state.slice114 = state.slice42 | state.slice166 ;
		state.slice166 = state.slice42 | state.slice166 ;
		state.slice0 = state.slice26 & state.slice0 ;
		state.slice0 = state.slice42 | state.slice0 ;
		state.slice175 = state.slice26 & state.slice135 ;
		// slice175 is slice26 & slice135, so this gives slice135 & ~slice26; likewise slice101 two
		// steps on reduces to slice26 & ~slice135, equal to slice139.
		state.slice71 = state.slice135 & ~state.slice175 ;
		state.slice104 = state.slice105 & state.slice175 ;
		state.slice127 = state.slice26 | state.slice135 ;
		state.slice101 = state.slice127 & ~state.slice135 ;
		state.slice139 = state.slice26 & ~state.slice135 ;
		state.slice147 = state.slice105 & state.slice139 ;
		// slice147 and slice154 start from the same value, slice105 & slice139, and are later
		// updated by separate chains in the slice2 stage.
		state.slice154 = state.slice105 & state.slice139 ;
		state.slice156 = state.slice26 & ~state.slice165 ;
		state.slice156 = state.slice95 ^ state.slice156 ;
		state.slice0 = state.slice156 ^ state.slice0 ;
		state.slice144 = state.slice156 ^ state.slice144 ;
		state.slice156 = state.slice26 & ~state.slice95 ;
		state.slice156 = state.slice95 ^ state.slice156 ;
		state.slice156 = state.slice42 | state.slice156 ;
		state.slice156 = state.slice33 ^ state.slice156 ;
		state.slice33 = state.slice26 & ~state.slice165 ;
		state.slice72 = state.slice42 | state.slice33 ;
		state.slice72 = state.slice141 ^ state.slice72 ;
		state.slice114 = state.slice33 ^ state.slice114 ;
		state.slice33 = state.slice26 & ~state.slice123 ;
		state.slice141 = state.slice33 & ~state.slice42 ;
		state.slice141 = state.slice18 ^ state.slice141 ;
		state.slice17 = state.slice33 ^ state.slice17 ;
		state.slice33 = state.slice26 & ~state.slice124 ;
		state.slice33 = state.slice124 ^ state.slice33 ;
		state.slice33 = state.slice33 & ~state.slice42 ;
		state.slice33 = state.slice96 ^ state.slice33 ;
		state.slice96 = state.slice26 & ~state.slice34 ;
		state.slice96 = state.slice123 ^ state.slice96 ;
		state.slice166 = state.slice96 ^ state.slice166 ;
		// slice42 is replaced by slice96 & ~slice42 and then XORed with slice38; reads before this
		// step see the updated slice42 from its own stage, later reads see this new value.
		state.slice42 = state.slice96 & ~state.slice42 ;
		state.slice42 = state.slice38 ^ state.slice42 ;
		state.slice177 = state.slice96 ^ state.slice177 ;
		state.slice95 = state.slice26 & state.slice95 ;
		state.slice95 = state.slice8 ^ state.slice95 ;
		state.slice146 = state.slice95 ^ state.slice146 ;
		state.slice95 = state.slice9 & ~state.slice115 ;
		state.slice8 = state.slice95 & state.slice112 ;
		state.slice8 = state.slice134 & state.slice8 ;
		state.slice8 = state.slice173 ^ state.slice8 ;
		state.slice8 = state.slice63 | state.slice8 ;
		state.slice173 = state.slice9 & state.slice89 ;
		state.slice36 = state.slice173 ^ state.slice36 ;
		state.slice36 = state.slice36 & state.slice112 ;
		// Recomputes slice9 & ~slice115, already formed into slice95 a few steps back, because
		// slice95 has since been reused.
		state.slice173 = state.slice9 & ~state.slice115 ;
		state.slice173 = state.slice76 ^ state.slice173 ;
		state.slice58 = state.slice173 ^ state.slice58 ;
		state.slice58 = state.slice134 & ~state.slice58 ;
		state.slice58 = state.slice109 ^ state.slice58 ;
		state.slice58 = state.slice63 & state.slice58 ;
		state.slice58 = state.slice153 ^ state.slice58 ;
		// Folds the chain into slice30; the following combinations with slice44 feed the slice54
		// stage. Among them slice96 reduces to slice30 & slice44, equal to slice153, and slice173
		// starts as slice30 | slice44 before the AND-NOT with slice179.
		state.slice30 = state.slice58 ^ state.slice30 ;
		state.slice58 = state.slice44 ^ state.slice30 ;
		state.slice153 = state.slice44 & state.slice30 ;
		state.slice109 = state.slice44 & ~state.slice30 ;
		state.slice173 = state.slice30 | state.slice109 ;
		state.slice173 = state.slice173 & ~state.slice179 ;
		state.slice76 = state.slice30 & ~state.slice44 ;
		state.slice96 = state.slice30 & ~state.slice76 ;
		state.slice38 = state.slice96 & ~state.slice179 ;
		state.slice123 = state.slice179 | state.slice96 ;
		state.slice18 = state.slice44 | state.slice30 ;
		state.slice111 = ~state.slice30 ;
		state.slice69 = state.slice115 | state.slice9 ;
		state.slice69 = state.slice28 ^ state.slice69 ;
		state.slice28 = state.slice112 | state.slice69 ;
		state.slice28 = state.slice95 ^ state.slice28 ;
		state.slice28 = state.slice134 & state.slice28 ;
		state.slice28 = state.slice133 ^ state.slice28 ;
		state.slice8 = state.slice28 ^ state.slice8 ;
		state.slice40 = state.slice8 ^ state.slice40 ;
		// slice8's earlier values have all been consumed, so it holds the complement of the
		// updated slice40.
		state.slice8 = ~state.slice40 ;
		state.slice36 = state.slice69 ^ state.slice36 ;
		state.slice36 = state.slice134 & state.slice36 ;
		state.slice158 = state.slice69 ^ state.slice158 ;
		state.slice36 = state.slice158 ^ state.slice36 ;
		state.slice36 = state.slice36 & ~state.slice63 ;
		state.slice36 = state.slice35 ^ state.slice36 ;
		state.slice12 = state.slice36 ^ state.slice12 ;
		state.slice36 = state.slice20 & ~state.slice12 ;
		state.slice35 = state.slice36 & ~state.slice122 ;
		state.slice158 = state.slice12 ^ state.slice20 ;
		state.slice69 = state.slice12 & ~state.slice20 ;
		// slice69 is slice12 & ~slice20, so ORing slice20 back in gives slice12 | slice20.
		state.slice28 = state.slice69 | state.slice20 ;
		state.slice133 = ~state.slice12 ;
		state.slice95 = state.slice20 & state.slice12 ;
		state.slice91 = state.slice46 ^ state.slice91 ;
		state.slice94 = state.slice91 ^ state.slice94 ;
		state.slice94 = state.slice54 & state.slice94 ;
		state.slice94 = state.slice73 ^ state.slice94 ;
		// Folds the chain into slice61, the selector for the next stage, where slice61 is ANDed or
		// AND-NOTed with slices such as slice39, slice136, slice171 and slice100; slice15, slice31
		// and slice23 act as masks here with their entry values.
		state.slice61 = state.slice94 ^ state.slice61 ;
		state.slice94 = state.slice61 & ~state.slice100 ;
		state.slice94 = state.slice136 ^ state.slice94 ;
		state.slice73 = state.slice61 & ~state.slice39 ;
		state.slice73 = state.slice1 ^ state.slice73 ;
		state.slice73 = state.slice73 & ~state.slice15 ;
		state.slice73 = state.slice81 ^ state.slice73 ;
		// (slice61 & ~slice39) ^ slice39 equals slice61 | slice39, by the same identity as the
		// slice132 case; slice31 is then ORed in.
		state.slice91 = state.slice61 & ~state.slice39 ;
		state.slice91 = state.slice39 ^ state.slice91 ;
		state.slice91 = state.slice31 | state.slice91 ;
		state.slice46 = state.slice61 & state.slice136 ;
		state.slice46 = state.slice39 ^ state.slice46 ;
		state.slice98 = state.slice61 & state.slice171 ;
		state.slice98 = state.slice155 ^ state.slice98 ;
		state.slice113 = state.slice98 ^ state.slice113 ;
		state.slice98 = state.slice61 & ~state.slice136 ;
		state.slice98 = state.slice1 ^ state.slice98 ;
		state.slice68 = state.slice61 & state.slice171 ;
		state.slice91 = state.slice68 ^ state.slice91 ;
		state.slice91 = state.slice23 & state.slice91 ;
		state.slice68 = state.slice61 & ~state.slice186 ;
		state.slice68 = state.slice15 | state.slice68 ;
		state.slice68 = state.slice46 ^ state.slice68 ;
		state.slice46 = state.slice61 & ~state.slice100 ;
		state.slice46 = state.slice155 ^ state.slice46 ;
		state.slice13 = state.slice61 & state.slice171 ;
		state.slice13 = state.slice100 ^ state.slice13 ;
		state.slice13 = state.slice31 | state.slice13 ;
		state.slice151 = state.slice61 & ~state.slice151 ;
		state.slice151 = state.slice130 ^ state.slice151 ;
		// Folds the chain into slice159; the group after it builds combinations of slice159 with
		// slice86, slice24 and slice44 that the slice32 stage later selects from.
		state.slice159 = state.slice151 ^ state.slice159 ;
		state.slice151 = state.slice159 & state.slice86 ;
		state.slice151 = state.slice151 & ~state.slice24 ;
		state.slice151 = state.slice86 ^ state.slice151 ;
		state.slice6 = state.slice151 ^ state.slice6 ;
		state.slice130 = state.slice86 & ~state.slice159 ;
		state.slice130 = state.slice130 & ~state.slice24 ;
		state.slice130 = state.slice86 ^ state.slice130 ;
		state.slice137 = state.slice159 & ~state.slice86 ;
		state.slice116 = state.slice137 & ~state.slice24 ;
		state.slice116 = state.slice137 ^ state.slice116 ;
		state.slice128 = state.slice116 ^ state.slice128 ;
		state.slice116 = state.slice24 | state.slice137 ;
		state.slice116 = state.slice86 ^ state.slice116 ;
		state.slice137 = state.slice24 | state.slice137 ;
		state.slice79 = state.slice159 | state.slice86 ;
		state.slice79 = state.slice79 ^ state.slice24 ;
		state.slice79 = state.slice79 & state.slice44 ;
		state.slice106 = state.slice159 & ~state.slice24 ;
		state.slice106 = state.slice86 ^ state.slice106 ;
		state.slice152 = state.slice44 | state.slice106 ;
		state.slice152 = state.slice151 ^ state.slice152 ;
		state.slice151 = state.slice106 & ~state.slice44 ;
		state.slice151 = state.slice86 ^ state.slice151 ;
		state.slice79 = state.slice106 ^ state.slice79 ;
		state.slice106 = ~state.slice159 ;
		state.slice80 = state.slice159 ^ state.slice86 ;
		state.slice185 = state.slice80 ^ state.slice185 ;
		state.slice59 = state.slice44 | state.slice185 ;
		state.slice59 = state.slice137 ^ state.slice59 ;
		state.slice185 = state.slice185 & ~state.slice44 ;
		state.slice137 = state.slice24 | state.slice80 ;
		state.slice137 = state.slice159 ^ state.slice137 ;
		state.slice16 = state.slice44 | state.slice137 ;
		state.slice16 = state.slice86 ^ state.slice16 ;
		state.slice137 = state.slice44 | state.slice137 ;
		state.slice137 = state.slice116 ^ state.slice137 ;
		state.slice116 = state.slice24 | state.slice80 ;
		state.slice116 = state.slice86 ^ state.slice116 ;
		// First write to slice86, after its last read as an input of this stage. The pair yields
		// slice116 & slice44, since a ^ (a & ~b) keeps only bits where b is 1, and the slice32
		// stage reads this value.
		state.slice86 = state.slice116 & ~state.slice44 ;
		state.slice86 = state.slice116 ^ state.slice86 ;
		state.slice116 = state.slice80 ^ state.slice24 ;
		state.slice3 = state.slice116 ^ state.slice3 ;
		state.slice116 = state.slice80 & ~state.slice24 ;
		state.slice116 = state.slice159 ^ state.slice116 ;
		state.slice185 = state.slice116 ^ state.slice185 ;
		state.slice80 = state.slice80 & state.slice44 ;
		state.slice80 = state.slice66 ^ state.slice80 ;
		state.slice159 = state.slice159 & ~state.slice44 ;
		state.slice159 = state.slice130 ^ state.slice159 ;
		state.slice148 = state.slice61 & ~state.slice148 ;
		state.slice148 = state.slice172 ^ state.slice148 ;
		// Folds the chain into slice2; the stage that follows mixes slice2 with slice135, slice24
		// and slice127, using slice149, slice40, slice105, slice10 and slice34 as masks.
		state.slice2 = state.slice148 ^ state.slice2 ;
		state.slice148 = state.slice105 & state.slice2 ;
		state.slice148 = state.slice57 ^ state.slice148 ;
		state.slice172 = state.slice135 & state.slice2 ;
		state.slice101 = state.slice2 | state.slice101 ;
		state.slice101 = state.slice118 ^ state.slice101 ;
		state.slice130 = state.slice2 & ~state.slice24 ;
		state.slice66 = state.slice130 ^ state.slice135 ;
		state.slice116 = state.slice135 & state.slice130 ;
		state.slice116 = state.slice130 ^ state.slice116 ;
		state.slice116 = state.slice116 & state.slice149 ;
		state.slice130 = state.slice127 & ~state.slice2 ;
		state.slice130 = state.slice139 ^ state.slice130 ;
		state.slice75 = state.slice2 | state.slice71 ;
		state.slice75 = state.slice10 & ~state.slice75 ;
		state.slice175 = state.slice175 ^ state.slice2 ;
		state.slice104 = state.slice175 ^ state.slice104 ;
		state.slice104 = state.slice10 & ~state.slice104 ;
		state.slice104 = state.slice148 ^ state.slice104 ;
		// (slice2 | slice127) ^ slice127 equals slice2 & ~slice127; for example slice2 = 1 and
		// slice127 = 1 gives 1 ^ 1 = 0.
		state.slice148 = state.slice2 | state.slice127 ;
		state.slice148 = state.slice127 ^ state.slice148 ;
		state.slice147 = state.slice148 ^ state.slice147 ;
		state.slice147 = state.slice10 & state.slice147 ;
		state.slice175 = state.slice2 | state.slice24 ;
		state.slice169 = state.slice135 & ~state.slice175 ;
		state.slice169 = state.slice175 ^ state.slice169 ;
		state.slice169 = state.slice149 | state.slice169 ;
		state.slice116 = state.slice175 ^ state.slice116 ;
		state.slice120 = state.slice135 & state.slice175 ;
		state.slice103 = state.slice149 | state.slice175 ;
		state.slice25 = state.slice135 & state.slice175 ;
		state.slice25 = state.slice24 ^ state.slice25 ;
		state.slice169 = state.slice25 ^ state.slice169 ;
		state.slice169 = state.slice169 & ~state.slice40 ;
		state.slice175 = state.slice175 & ~state.slice24 ;
		state.slice25 = state.slice118 & ~state.slice2 ;
		state.slice25 = state.slice57 ^ state.slice25 ;
		state.slice145 = state.slice105 & ~state.slice25 ;
		state.slice77 = state.slice105 & state.slice25 ;
		state.slice107 = ~state.slice2 ;
		state.slice188 = state.slice2 | state.slice127 ;
		state.slice188 = state.slice71 ^ state.slice188 ;
		state.slice188 = state.slice105 & state.slice188 ;
		state.slice188 = state.slice101 ^ state.slice188 ;
		state.slice101 = state.slice2 | state.slice135 ;
		state.slice101 = state.slice127 ^ state.slice101 ;
		state.slice170 = state.slice105 & ~state.slice101 ;
		state.slice62 = state.slice24 & ~state.slice2 ;
		state.slice189 = state.slice135 & state.slice62 ;
		state.slice189 = state.slice189 & ~state.slice149 ;
		state.slice190 = state.slice149 | state.slice62 ;
		state.slice190 = state.slice66 ^ state.slice190 ;
		state.slice66 = state.slice135 & state.slice62 ;
		state.slice62 = state.slice62 & state.slice149 ;
		state.slice191 = state.slice139 & ~state.slice2 ;
		state.slice191 = state.slice10 & ~state.slice191 ;
		state.slice192 = state.slice2 ^ state.slice24 ;
		state.slice193 = state.slice192 & ~state.slice149 ;
		state.slice194 = state.slice135 & ~state.slice192 ;
		state.slice194 = state.slice24 ^ state.slice194 ;
		state.slice62 = state.slice194 ^ state.slice62 ;
		state.slice62 = state.slice40 | state.slice62 ;
		state.slice62 = state.slice116 ^ state.slice62 ;
		state.slice66 = state.slice192 ^ state.slice66 ;
		state.slice193 = state.slice66 ^ state.slice193 ;
		state.slice193 = state.slice193 & ~state.slice40 ;
		state.slice66 = state.slice127 & ~state.slice2 ;
		state.slice66 = state.slice57 ^ state.slice66 ;
		state.slice66 = state.slice105 & state.slice66 ;
		state.slice66 = state.slice25 ^ state.slice66 ;
		state.slice75 = state.slice66 ^ state.slice75 ;
		state.slice75 = state.slice34 | state.slice75 ;
		state.slice57 = state.slice57 & ~state.slice2 ;
		state.slice77 = state.slice57 ^ state.slice77 ;
		state.slice71 = state.slice2 | state.slice71 ;
		state.slice71 = state.slice135 ^ state.slice71 ;
		state.slice66 = state.slice71 | state.slice105 ;
		state.slice66 = state.slice25 ^ state.slice66 ;
		state.slice191 = state.slice66 ^ state.slice191 ;
		state.slice75 = state.slice191 ^ state.slice75 ;
		state.slice45 = state.slice75 ^ state.slice45 ;
		state.slice145 = state.slice71 ^ state.slice145 ;
		state.slice127 = state.slice127 & ~state.slice2 ;
		state.slice127 = state.slice135 ^ state.slice127 ;
		state.slice170 = state.slice127 ^ state.slice170 ;
		state.slice127 = state.slice127 & ~state.slice105 ;
		state.slice127 = state.slice101 ^ state.slice127 ;
		state.slice147 = state.slice127 ^ state.slice147 ;
		state.slice147 = state.slice34 | state.slice147 ;
		// slice127 is reused for slice2 & slice24 once its earlier roles are done; several slices
		// are derived from it below, and slice24 & ~slice127 later reduces to slice24 & ~slice2.
		state.slice127 = state.slice2 & state.slice24 ;
		state.slice101 = state.slice149 | state.slice127 ;
		state.slice101 = state.slice19 ^ state.slice101 ;
		state.slice101 = state.slice40 | state.slice101 ;
		state.slice120 = state.slice127 ^ state.slice120 ;
		state.slice19 = state.slice135 & state.slice127 ;
		state.slice71 = state.slice40 | state.slice19 ;
		state.slice101 = state.slice19 ^ state.slice101 ;
		state.slice19 = state.slice135 & ~state.slice127 ;
		state.slice19 = state.slice2 ^ state.slice19 ;
		state.slice19 = state.slice19 & ~state.slice149 ;
		state.slice19 = state.slice120 ^ state.slice19 ;
		state.slice120 = state.slice135 & ~state.slice127 ;
		state.slice120 = state.slice149 | state.slice120 ;
		state.slice120 = state.slice192 ^ state.slice120 ;
		state.slice71 = state.slice120 ^ state.slice71 ;
		state.slice172 = state.slice127 ^ state.slice172 ;
		state.slice120 = state.slice135 & ~state.slice127 ;
		state.slice120 = state.slice24 ^ state.slice120 ;
		state.slice189 = state.slice120 ^ state.slice189 ;
		state.slice189 = state.slice189 & ~state.slice40 ;
		state.slice189 = state.slice190 ^ state.slice189 ;
		state.slice127 = state.slice24 & ~state.slice127 ;
		state.slice127 = state.slice135 & ~state.slice127 ;
		state.slice127 = state.slice175 ^ state.slice127 ;
		state.slice127 = state.slice149 & ~state.slice127 ;
		state.slice175 = state.slice135 & state.slice2 ;
		state.slice175 = state.slice2 ^ state.slice175 ;
		state.slice175 = state.slice175 & ~state.slice149 ;
		state.slice175 = state.slice172 ^ state.slice175 ;
		// slice135 ^ (slice135 & ~slice2) keeps only the bits where slice2 is 1, so this pair
		// yields slice135 & slice2.
		state.slice172 = state.slice135 & ~state.slice2 ;
		state.slice172 = state.slice135 ^ state.slice172 ;
		// slice24 is scratch from here; only the few steps right after read it again, so they see
		// this new value rather than the one XORed in earlier.
		state.slice24 = state.slice172 & ~state.slice105 ;
		state.slice24 = state.slice148 ^ state.slice24 ;
		state.slice24 = state.slice10 & ~state.slice24 ;
		state.slice24 = state.slice188 ^ state.slice24 ;
		state.slice147 = state.slice24 ^ state.slice147 ;
		state.slice147 = state.slice147 ^ state.slice39 ;
		state.slice172 = state.slice105 & state.slice172 ;
		state.slice172 = state.slice130 ^ state.slice172 ;
		state.slice172 = state.slice10 & state.slice172 ;
		state.slice172 = state.slice170 ^ state.slice172 ;
		state.slice172 = state.slice172 & ~state.slice34 ;
		state.slice172 = state.slice104 ^ state.slice172 ;
		// With the complement that follows, slice56 ends as the XNOR of its incoming value and
		// slice172: bits 1 and 1, or 0 and 0, give 1, while 1 and 0 give 0. slice55, slice51,
		// slice7 and slice161 are formed the same way below.
		state.slice56 = state.slice172 ^ state.slice56 ;
		state.slice56 = ~state.slice56 ;
		state.slice118 = state.slice118 & ~state.slice2 ;
		state.slice118 = state.slice26 ^ state.slice118 ;
		state.slice154 = state.slice118 ^ state.slice154 ;
		state.slice154 = state.slice10 & ~state.slice154 ;
		state.slice154 = state.slice145 ^ state.slice154 ;
		state.slice145 = state.slice135 & state.slice2 ;
		state.slice145 = state.slice192 ^ state.slice145 ;
		state.slice127 = state.slice145 ^ state.slice127 ;
		state.slice169 = state.slice127 ^ state.slice169 ;
		state.slice103 = state.slice145 ^ state.slice103 ;
		state.slice103 = state.slice103 & ~state.slice40 ;
		state.slice103 = state.slice175 ^ state.slice103 ;
		state.slice149 = state.slice145 & ~state.slice149 ;
		state.slice149 = state.slice194 ^ state.slice149 ;
		state.slice149 = state.slice40 | state.slice149 ;
		state.slice149 = state.slice19 ^ state.slice149 ;
		// slice2 is read one last time, XORed with slice139, and becomes scratch; this chain ends
		// in the XOR into slice134.
		state.slice2 = state.slice139 ^ state.slice2 ;
		state.slice2 = state.slice105 & ~state.slice2 ;
		state.slice2 = state.slice57 ^ state.slice2 ;
		state.slice2 = state.slice10 & state.slice2 ;
		state.slice2 = state.slice77 ^ state.slice2 ;
		state.slice2 = state.slice34 | state.slice2 ;
		state.slice2 = state.slice154 ^ state.slice2 ;
		state.slice134 = state.slice2 ^ state.slice134 ;
		state.slice136 = state.slice61 & ~state.slice136 ;
		state.slice81 = state.slice61 & ~state.slice81 ;
		state.slice81 = state.slice7 ^ state.slice81 ;
		state.slice81 = state.slice31 | state.slice81 ;
		state.slice81 = state.slice98 ^ state.slice81 ;
		state.slice81 = state.slice23 & ~state.slice81 ;
		state.slice98 = state.slice61 & ~state.slice7 ;
		state.slice2 = state.slice98 & ~state.slice15 ;
		state.slice2 = state.slice61 ^ state.slice2 ;
		state.slice13 = state.slice2 ^ state.slice13 ;
		state.slice13 = state.slice23 & ~state.slice13 ;
		state.slice98 = state.slice15 | state.slice98 ;
		state.slice1 = state.slice61 & state.slice1 ;
		state.slice1 = state.slice39 ^ state.slice1 ;
		state.slice1 = state.slice1 & state.slice15 ;
		state.slice39 = state.slice61 & ~state.slice155 ;
		state.slice39 = state.slice7 ^ state.slice39 ;
		state.slice39 = state.slice15 | state.slice39 ;
		state.slice39 = state.slice94 ^ state.slice39 ;
		state.slice39 = state.slice31 | state.slice39 ;
		state.slice39 = state.slice68 ^ state.slice39 ;
		state.slice81 = state.slice39 ^ state.slice81 ;
		state.slice50 = state.slice81 ^ state.slice50 ;
		// slice81 carried the value XORed into slice50 and now holds its complement.
		state.slice81 = ~state.slice50 ;
		state.slice155 = state.slice155 ^ state.slice61 ;
		state.slice98 = state.slice155 ^ state.slice98 ;
		state.slice110 = state.slice61 & ~state.slice110 ;
		state.slice110 = state.slice78 ^ state.slice110 ;
		// Folds the chain into slice22; the stage after it masks the slice132-derived terms with
		// slice22 and then with the updated slice30.
		state.slice22 = state.slice110 ^ state.slice22 ;
		state.slice187 = state.slice22 & ~state.slice187 ;
		state.slice187 = state.slice142 ^ state.slice187 ;
		state.slice90 = state.slice22 & ~state.slice90 ;
		state.slice90 = state.slice92 ^ state.slice90 ;
		state.slice90 = state.slice30 & state.slice90 ;
		state.slice48 = state.slice22 & state.slice48 ;
		state.slice48 = state.slice126 ^ state.slice48 ;
		state.slice90 = state.slice48 ^ state.slice90 ;
		state.slice55 = state.slice90 ^ state.slice55 ;
		state.slice55 = ~state.slice55 ;
		state.slice125 = state.slice22 & state.slice125 ;
		state.slice125 = state.slice119 ^ state.slice125 ;
		state.slice85 = state.slice22 & state.slice85 ;
		state.slice85 = state.slice43 ^ state.slice85 ;
		state.slice85 = state.slice30 & ~state.slice85 ;
		state.slice85 = state.slice187 ^ state.slice85 ;
		state.slice29 = state.slice85 ^ state.slice29 ;
		state.slice163 = state.slice22 & ~state.slice163 ;
		state.slice163 = state.slice180 ^ state.slice163 ;
		state.slice74 = state.slice22 & ~state.slice74 ;
		state.slice74 = state.slice60 ^ state.slice74 ;
		state.slice74 = state.slice74 & state.slice30 ;
		state.slice74 = state.slice163 ^ state.slice74 ;
		state.slice112 = state.slice74 ^ state.slice112 ;
		state.slice138 = state.slice22 & state.slice138 ;
		state.slice138 = state.slice131 ^ state.slice138 ;
		state.slice138 = state.slice30 & ~state.slice138 ;
		state.slice138 = state.slice125 ^ state.slice138 ;
		state.slice51 = state.slice138 ^ state.slice51 ;
		state.slice51 = ~state.slice51 ;
		state.slice102 = state.slice61 & state.slice102 ;
		state.slice102 = state.slice27 ^ state.slice102 ;
		// Folds the chain into slice4; the steps that follow combine slice4 with terms from the
		// slice26 stage and OR in slice50.
		state.slice4 = state.slice102 ^ state.slice4 ;
		state.slice156 = state.slice4 & ~state.slice156 ;
		state.slice156 = state.slice72 ^ state.slice156 ;
		state.slice17 = state.slice4 & state.slice17 ;
		state.slice17 = state.slice42 ^ state.slice17 ;
		state.slice17 = state.slice50 | state.slice17 ;
		state.slice114 = state.slice4 & ~state.slice114 ;
		state.slice114 = state.slice146 ^ state.slice114 ;
		state.slice114 = state.slice114 & ~state.slice50 ;
		state.slice144 = state.slice4 & ~state.slice144 ;
		state.slice144 = state.slice177 ^ state.slice144 ;
		state.slice17 = state.slice144 ^ state.slice17 ;
		state.slice7 = state.slice17 ^ state.slice7 ;
		state.slice7 = ~state.slice7 ;
		state.slice99 = state.slice4 & ~state.slice99 ;
		state.slice99 = state.slice33 ^ state.slice99 ;
		state.slice141 = state.slice4 & state.slice141 ;
		state.slice141 = state.slice165 ^ state.slice141 ;
		state.slice141 = state.slice50 | state.slice141 ;
		state.slice141 = state.slice156 ^ state.slice141 ;
		state.slice161 = state.slice141 ^ state.slice161 ;
		state.slice161 = ~state.slice161 ;
		state.slice181 = state.slice4 & ~state.slice181 ;
		state.slice181 = state.slice0 ^ state.slice181 ;
		state.slice114 = state.slice181 ^ state.slice114 ;
		state.slice47 = state.slice114 ^ state.slice47 ;
		state.slice183 = state.slice4 & state.slice183 ;
		state.slice183 = state.slice166 ^ state.slice183 ;
		state.slice183 = state.slice50 | state.slice183 ;
		state.slice183 = state.slice99 ^ state.slice183 ;
		state.slice21 = state.slice183 ^ state.slice21 ;
		// slice100 is still its entry value here, so the pair gives slice61 | slice100.
		state.slice183 = state.slice61 & ~state.slice100 ;
		state.slice183 = state.slice100 ^ state.slice183 ;
		state.slice176 = state.slice183 ^ state.slice176 ;
		state.slice176 = state.slice176 & ~state.slice31 ;
		state.slice176 = state.slice73 ^ state.slice176 ;
		state.slice176 = state.slice23 & ~state.slice176 ;
		state.slice1 = state.slice183 ^ state.slice1 ;
		state.slice1 = state.slice31 | state.slice1 ;
		state.slice1 = state.slice113 ^ state.slice1 ;
		state.slice176 = state.slice1 ^ state.slice176 ;
		// Folds the chain into slice54; the stage after it combines slice54 with slice44, slice30,
		// slice76 and slice109, masked by slice179, slice164 and slice49.
		state.slice54 = state.slice176 ^ state.slice54 ;
		state.slice176 = state.slice44 ^ state.slice54 ;
		state.slice1 = state.slice54 | state.slice18 ;
		state.slice1 = state.slice58 ^ state.slice1 ;
		state.slice1 = state.slice179 | state.slice1 ;
		state.slice113 = state.slice54 | state.slice30 ;
		state.slice113 = state.slice58 ^ state.slice113 ;
		state.slice38 = state.slice113 ^ state.slice38 ;
		state.slice113 = state.slice76 & ~state.slice54 ;
		state.slice173 = state.slice113 ^ state.slice173 ;
		state.slice173 = state.slice164 | state.slice173 ;
		state.slice73 = state.slice54 | state.slice76 ;
		state.slice73 = state.slice30 ^ state.slice73 ;
		state.slice100 = state.slice58 & ~state.slice54 ;
		state.slice18 = state.slice54 | state.slice18 ;
		state.slice18 = state.slice44 ^ state.slice18 ;
		state.slice99 = state.slice179 | state.slice18 ;
		state.slice157 = state.slice18 ^ state.slice157 ;
		state.slice157 = state.slice164 | state.slice157 ;
		state.slice50 = state.slice153 & ~state.slice54 ;
		state.slice50 = state.slice50 & ~state.slice179 ;
		state.slice50 = state.slice164 | state.slice50 ;
		state.slice166 = state.slice54 | state.slice30 ;
		state.slice166 = state.slice96 ^ state.slice166 ;
		// (slice76 & ~slice54) ^ slice76 keeps only bits where slice54 is 1, so slice96 becomes
		// slice76 & slice54 before the OR with slice179.
		state.slice96 = state.slice76 & ~state.slice54 ;
		state.slice96 = state.slice76 ^ state.slice96 ;
		state.slice96 = state.slice179 | state.slice96 ;
		state.slice114 = state.slice30 & ~state.slice54 ;
		state.slice96 = state.slice114 ^ state.slice96 ;
		// (slice54 | slice30) ^ slice30 equals slice54 & ~slice30: for slice54 = 1 and slice30 = 1
		// it gives 1 ^ 1 = 0.
		state.slice114 = state.slice54 | state.slice30 ;
		state.slice114 = state.slice30 ^ state.slice114 ;
		state.slice114 = state.slice114 & ~state.slice179 ;
		state.slice114 = state.slice100 ^ state.slice114 ;
		state.slice100 = state.slice109 & ~state.slice54 ;
		state.slice100 = state.slice109 ^ state.slice100 ;
		state.slice181 = state.slice179 | state.slice100 ;
		state.slice181 = state.slice176 ^ state.slice181 ;
		state.slice176 = state.slice44 & ~state.slice54 ;
		state.slice176 = state.slice30 ^ state.slice176 ;
		state.slice1 = state.slice176 ^ state.slice1 ;
		state.slice50 = state.slice1 ^ state.slice50 ;
		state.slice176 = state.slice179 & state.slice176 ;
		state.slice176 = state.slice113 ^ state.slice176 ;
		state.slice157 = state.slice176 ^ state.slice157 ;
		state.slice157 = state.slice157 & ~state.slice49 ;
		// First write to slice44: every earlier read used its entry value, while reads from here,
		// including the complement of slice54 stored below, use the new values.
		state.slice44 = state.slice54 | state.slice44 ;
		state.slice44 = state.slice76 ^ state.slice44 ;
		state.slice99 = state.slice44 ^ state.slice99 ;
		state.slice44 = state.slice54 | state.slice76 ;
		state.slice44 = state.slice44 & ~state.slice179 ;
		state.slice44 = state.slice18 ^ state.slice44 ;
		state.slice44 = state.slice164 | state.slice44 ;
		state.slice44 = state.slice114 ^ state.slice44 ;
		state.slice157 = state.slice44 ^ state.slice157 ;
		state.slice157 = state.slice157 ^ state.slice61 ;
		state.slice157 = ~state.slice157 ;
		state.slice44 = ~state.slice54 ;
		state.slice114 = state.slice76 & ~state.slice54 ;
		state.slice114 = state.slice153 ^ state.slice114 ;
		state.slice153 = state.slice179 | state.slice114 ;
		state.slice153 = state.slice100 ^ state.slice153 ;
		state.slice153 = state.slice153 & ~state.slice164 ;
		state.slice153 = state.slice38 ^ state.slice153 ;
		state.slice114 = state.slice114 & ~state.slice179 ;
		state.slice114 = state.slice166 ^ state.slice114 ;
		state.slice114 = state.slice114 & ~state.slice164 ;
		state.slice114 = state.slice181 ^ state.slice114 ;
		state.slice181 = state.slice109 & ~state.slice54 ;
		state.slice181 = state.slice58 ^ state.slice181 ;
		state.slice162 = state.slice181 ^ state.slice162 ;
		state.slice162 = state.slice164 | state.slice162 ;
		state.slice162 = state.slice96 ^ state.slice162 ;
		state.slice162 = state.slice49 | state.slice162 ;
		state.slice162 = state.slice153 ^ state.slice162 ;
		// Second XOR update of slice9; slice121 and slice129 receive their second updates a few
		// steps on, each ending a chain masked by slice49 and slice164, and slice129 is then
		// complemented.
		state.slice9 = state.slice162 ^ state.slice9 ;
		state.slice179 = state.slice181 & ~state.slice179 ;
		state.slice179 = state.slice73 ^ state.slice179 ;
		state.slice173 = state.slice179 ^ state.slice173 ;
		state.slice173 = state.slice173 & ~state.slice49 ;
		state.slice173 = state.slice114 ^ state.slice173 ;
		state.slice121 = state.slice173 ^ state.slice121 ;
		state.slice76 = state.slice54 | state.slice76 ;
		state.slice76 = state.slice109 ^ state.slice76 ;
		state.slice123 = state.slice76 ^ state.slice123 ;
		state.slice123 = state.slice123 & ~state.slice164 ;
		state.slice123 = state.slice99 ^ state.slice123 ;
		state.slice123 = state.slice49 | state.slice123 ;
		state.slice123 = state.slice50 ^ state.slice123 ;
		state.slice129 = state.slice123 ^ state.slice129 ;
		state.slice129 = ~state.slice129 ;
		state.slice183 = state.slice15 | state.slice183 ;
		state.slice183 = state.slice183 & ~state.slice31 ;
		state.slice183 = state.slice98 ^ state.slice183 ;
		state.slice13 = state.slice183 ^ state.slice13 ;
		// Folds the chain into slice32; the steps below select between the slice159-stage terms
		// with slice32 and mask them with slice164.
		state.slice32 = state.slice13 ^ state.slice32 ;
		state.slice193 = state.slice32 | state.slice193 ;
		state.slice193 = state.slice149 ^ state.slice193 ;
		state.slice37 = state.slice193 ^ state.slice37 ;
		state.slice137 = state.slice32 & ~state.slice137 ;
		state.slice137 = state.slice6 ^ state.slice137 ;
		state.slice137 = state.slice164 & ~state.slice137 ;
		state.slice152 = state.slice32 & state.slice152 ;
		state.slice152 = state.slice79 ^ state.slice152 ;
		state.slice152 = state.slice152 & ~state.slice164 ;
		state.slice159 = state.slice32 & state.slice159 ;
		state.slice159 = state.slice164 | state.slice159 ;
		state.slice103 = state.slice103 | state.slice32 ;
		state.slice103 = state.slice169 ^ state.slice103 ;
		state.slice89 = state.slice103 ^ state.slice89 ;
		state.slice86 = state.slice32 & ~state.slice86 ;
		state.slice86 = state.slice3 ^ state.slice86 ;
		state.slice152 = state.slice86 ^ state.slice152 ;
		state.slice83 = state.slice152 ^ state.slice83 ;
		state.slice83 = ~state.slice83 ;
		state.slice137 = state.slice86 ^ state.slice137 ;
		// slice31 still holds its entry value here, since its first write comes later in this
		// method.
		state.slice137 = state.slice137 ^ state.slice31 ;
		state.slice137 = ~state.slice137 ;
		state.slice59 = state.slice32 & state.slice59 ;
		state.slice59 = state.slice185 ^ state.slice59 ;
		state.slice159 = state.slice59 ^ state.slice159 ;
		state.slice41 = state.slice159 ^ state.slice41 ;
		state.slice62 = state.slice62 & ~state.slice32 ;
		state.slice62 = state.slice189 ^ state.slice62 ;
		state.slice67 = state.slice62 ^ state.slice67 ;
		state.slice16 = state.slice32 & ~state.slice16 ;
		state.slice16 = state.slice128 ^ state.slice16 ;
		state.slice164 = state.slice16 & ~state.slice164 ;
		state.slice151 = state.slice32 & ~state.slice151 ;
		state.slice151 = state.slice80 ^ state.slice151 ;
		state.slice164 = state.slice151 ^ state.slice164 ;
		state.slice84 = state.slice164 ^ state.slice84 ;
		state.slice101 = state.slice101 & ~state.slice32 ;
		state.slice101 = state.slice71 ^ state.slice101 ;
		// slice15 is also still its entry value here; it is first written in the slice140 stage.
		state.slice101 = state.slice101 ^ state.slice15 ;
		state.slice101 = ~state.slice101 ;
		state.slice171 = state.slice61 & state.slice171 ;
		state.slice171 = state.slice186 ^ state.slice171 ;
		state.slice186 = state.slice171 & ~state.slice15 ;
		state.slice186 = state.slice136 ^ state.slice186 ;
		// First write to slice31; slice186 & ~slice31 on this same step still reads its entry
		// value.
		state.slice31 = state.slice186 & ~state.slice31 ;
		state.slice171 = state.slice15 | state.slice171 ;
		state.slice171 = state.slice46 ^ state.slice171 ;
		state.slice31 = state.slice171 ^ state.slice31 ;
		state.slice91 = state.slice31 ^ state.slice91 ;
		// Folds the chain into slice140; the closing stage combines slice140 with slice122,
		// slice108, slice20, slice12 and slice4.
		state.slice140 = state.slice91 ^ state.slice140 ;
		state.slice91 = state.slice108 & ~state.slice140 ;
		state.slice95 = state.slice95 & ~state.slice140 ;
		state.slice95 = state.slice20 ^ state.slice95 ;
		state.slice95 = state.slice95 & state.slice122 ;
		state.slice31 = state.slice93 & state.slice140 ;
		state.slice171 = state.slice31 & ~state.slice122 ;
		state.slice171 = state.slice108 & state.slice171 ;
		state.slice171 = state.slice132 & ~state.slice171 ;
		state.slice46 = state.slice28 & ~state.slice140 ;
		state.slice46 = state.slice20 ^ state.slice46 ;
		// slice186 takes (slice122 | slice140) & ~slice108 before slice15 is widened with
		// slice108, so the order of these two steps matters.
		state.slice15 = state.slice122 | state.slice140 ;
		state.slice186 = state.slice15 & ~state.slice108 ;
		state.slice15 = state.slice15 | state.slice108 ;
		state.slice136 = state.slice20 & ~state.slice140 ;
		state.slice136 = state.slice69 ^ state.slice136 ;
		state.slice136 = state.slice122 & ~state.slice136 ;
		state.slice61 = state.slice12 & ~state.slice140 ;
		state.slice61 = state.slice20 ^ state.slice61 ;
		state.slice61 = state.slice122 | state.slice61 ;
		state.slice61 = state.slice158 ^ state.slice61 ;
		state.slice61 = state.slice4 & ~state.slice61 ;
		state.slice71 = state.slice140 | state.slice20 ;
		state.slice71 = state.slice158 ^ state.slice71 ;
		state.slice164 = state.slice71 & ~state.slice122 ;
		state.slice164 = state.slice46 ^ state.slice164 ;
		state.slice95 = state.slice71 ^ state.slice95 ;
		state.slice61 = state.slice95 ^ state.slice61 ;
		state.slice95 = state.slice93 & ~state.slice140 ;
		state.slice71 = state.slice95 & ~state.slice122 ;
		state.slice71 = state.slice31 ^ state.slice71 ;
		state.slice91 = state.slice71 ^ state.slice91 ;
		state.slice71 = state.slice108 & state.slice95 ;
		state.slice46 = state.slice95 & ~state.slice122 ;
		state.slice184 = state.slice46 ^ state.slice184 ;
		state.slice184 = state.slice132 & state.slice184 ;
		state.slice184 = state.slice186 ^ state.slice184 ;
		state.slice184 = state.slice184 & ~state.slice64 ;
		state.slice95 = state.slice95 ^ state.slice122 ;
		state.slice95 = state.slice95 ^ state.slice108 ;
		state.slice186 = state.slice140 | state.slice158 ;
		state.slice186 = state.slice20 ^ state.slice186 ;
		state.slice46 = state.slice140 | state.slice20 ;
		state.slice46 = state.slice36 ^ state.slice46 ;
		state.slice46 = state.slice46 & ~state.slice122 ;
		state.slice151 = state.slice140 | state.slice12 ;
		state.slice151 = state.slice20 ^ state.slice151 ;
		state.slice151 = state.slice122 & ~state.slice151 ;
		state.slice151 = state.slice158 ^ state.slice151 ;
		state.slice151 = state.slice4 & state.slice151 ;
		state.slice80 = state.slice140 & ~state.slice122 ;
		state.slice80 = state.slice31 ^ state.slice80 ;
		state.slice36 = state.slice36 & ~state.slice140 ;
		state.slice36 = state.slice122 | state.slice36 ;
		state.slice36 = state.slice186 ^ state.slice36 ;
		state.slice151 = state.slice36 ^ state.slice151 ;
		state.slice158 = state.slice140 | state.slice158 ;
		state.slice158 = state.slice12 ^ state.slice158 ;
		state.slice46 = state.slice158 ^ state.slice46 ;
		state.slice46 = state.slice4 & state.slice46 ;
		state.slice46 = state.slice164 ^ state.slice46 ;
		// slice46 is used twice, ANDed with slice124 for slice11 and ORed with slice124 for
		// slice97, each then XORed with slice61; the AND copy must be taken before the OR
		// overwrites slice46.
		state.slice164 = state.slice46 & state.slice124 ;
		state.slice164 = state.slice61 ^ state.slice164 ;
		state.slice11 = state.slice164 ^ state.slice11 ;
		state.slice46 = state.slice124 | state.slice46 ;
		state.slice46 = state.slice61 ^ state.slice46 ;
		state.slice97 = state.slice46 ^ state.slice97 ;
		state.slice136 = state.slice158 ^ state.slice136 ;
		state.slice136 = state.slice4 & ~state.slice136 ;
		// slice122 | slice140 equals the value slice15 held before it was widened with slice108,
		// since slice122 is never written and slice140 has not changed since its update.
		state.slice158 = state.slice122 | state.slice140 ;
		// slice46 ends holding the complement of slice140. The mask slices slice122, slice124,
		// slice105, slice10, slice14, slice64, slice63, slice115 and slice23 are only read in this
		// method, so they leave it with the values they came in with.
		state.slice46 = ~state.slice140 ;

	}
}
