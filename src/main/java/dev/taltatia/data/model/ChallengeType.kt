/*
 * Ordered list of cognitive challenges. Each challenge has a level number, a tips string and the
 * navigation action that leads from the tips screen to it. The companion functions turn a stored
 * level number back into a challenge and find the challenge that follows a given one. Any unknown
 * or missing input falls back to TEMPORAL_ORIENTATION, so the sequence restarts from the
 * beginning.
 */
package dev.taltatia.data.model

import dev.taltatia.R

/**
 * Levels run 1 to 13 without gaps or duplicates, which the lookups below depend on to find exactly
 * one match.
 */
enum class ChallengeType(
    val level: Int,
    val tipsResource: Int,
    val navChallengeResource: Int
) {
    TEMPORAL_ORIENTATION(
        level = 1,
        tipsResource = R.string.tips_temporal_orientation,
        navChallengeResource = R.id.action_tipsFragment_to_temporalOrientationFragment
    ),
    MEMORY_SHORT_TERM(
        level = 2,
        tipsResource = R.string.tips_memory_short_term_1,
        navChallengeResource = R.id.action_tipsFragment_to_memoryShortTermFragment
    ),
    MEMORY_BINDING_PERCEPTION(
        level = 3,
        tipsResource = R.string.tips_memory_binding_perception,
        navChallengeResource = R.id.action_tipsFragment_to_memoryBindingPerceptionFragment
    ),
    MEMORY_BINDING_SHAPE(
        level = 4,
        tipsResource = R.string.tips_memory_binding_shape,
        navChallengeResource = R.id.action_tipsFragment_to_memoryBindingShapeFragment
    ),
    MEMORY_BINDING_SHAPE_COLOR(
        level = 5,
        tipsResource = R.string.tips_memory_binding_shape_color,
        navChallengeResource = R.id.action_tipsFragment_to_memoryBindingShapeColorFragment
    ),
    NONVERBAL_INHIBITION(
        level = 6,
        tipsResource = R.string.tips_nonverbal_inhibition_1,
        navChallengeResource = R.id.action_tipsFragment_to_nonverbalInhibitionFragment
    ),
    MEMORY_LONG_TERM(
        level = 7,
        tipsResource = R.string.tips_memory_long_term,
        navChallengeResource = R.id.action_tipsFragment_to_memoryLongTermFragment
    ),
    VERBAL_FLUENCY(
        level = 8,
        tipsResource = R.string.tips_verbal_fluency_semantic,
        navChallengeResource = R.id.action_tipsFragment_to_phonemicSemanticFluencyFragment
    ),
    COMPREHENSION_OF_METAPHORS(
        level = 9,
        tipsResource = R.string.tips_comprehension_of_metaphors,
        navChallengeResource = R.id.action_tipsFragment_to_comprehensionOfMetaphorsFragment
    ),
    OBJECT_NAMING(
        level = 10,
        tipsResource = R.string.tips_object_naming,
        navChallengeResource = R.id.action_tipsFragment_to_objectNamingFragment
    ),
    REENACTMENT_WITH_SEMANTIC_ENCODING(
        level = 11,
        tipsResource = R.string.tips_rcs,
        navChallengeResource = R.id.action_tipsFragment_to_reenactmentWithSemanticEncodingFragment
    ),
    REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2(
        level = 12,
        tipsResource = R.string.tips_rcsd,
        navChallengeResource = R.id.action_tipsFragment_to_reenactmentWithDeferredSemanticEncodingFragment
    ),
    /**
     * Shares its tips text and navigation action with level 12, so the same challenge screen opens
     * a second time as a separate level.
     */
    REENACTMENT_WITH_DEFERRED_SEMANTIC_ENCODING_2_REPEAT(
        level = 13,
        tipsResource = R.string.tips_rcsd,
        navChallengeResource = R.id.action_tipsFragment_to_reenactmentWithDeferredSemanticEncodingFragment
    );

    companion object {

        /**
         * A null or unknown level returns TEMPORAL_ORIENTATION; for example, getLevel(5) gives
         * MEMORY_BINDING_SHAPE_COLOR, while getLevel(14) and getLevel(null) both give level 1.
         */
        fun getLevel(level: Int?): ChallengeType =
            ChallengeType.values()
                .firstOrNull { level != null && it.level == level }
                ?: TEMPORAL_ORIENTATION

        /**
         * Looks for level type.level + 1, or level 1 when type is null. For example, level 12
         * leads to the level 13 repeat, while level 13 looks for 14, finds nothing and wraps
         * around to TEMPORAL_ORIENTATION.
         */
        fun getNextLevel(type: ChallengeType?): ChallengeType =
            ChallengeType.values()
                .firstOrNull { (type?.level?.plus(1) ?: 1) == it.level }
                ?: TEMPORAL_ORIENTATION
    }
}
