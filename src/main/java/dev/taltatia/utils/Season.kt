package dev.taltatia.utils

import dev.taltatia.R
import java.time.Month

/** Enum containing seasons and the months that belong to them (referenced by res ID) */
enum class Season(val resource: Int, vararg val months: Month) {

    /**
     * These entries cover all twelve months once each, so getSeasonOf never returns null for a
     * Month value.
     */
    SPRING(R.string.season_spring, Month.MARCH, Month.APRIL),
    SUMMER(R.string.season_summer, Month.MAY, Month.JUNE, Month.JULY, Month.AUGUST),
    FALL(R.string.season_fall, Month.SEPTEMBER, Month.OCTOBER),
    WINTER(R.string.season_winter, Month.NOVEMBER, Month.DECEMBER, Month.JANUARY, Month.FEBRUARY);

    companion object {
        /**
         * Returns the season a month belongs to.
         *
         * @param month The month to be checked
         * @return The season, to which the month belongs
         */
        fun getSeasonOf(month: Month): Season? {
            // Seasons are scanned in declaration order, and the first season listing the month is
            // returned.
            for (season in Season.values())
                for (searched in season.months)
                    if (searched == month) return season
            return null
        }
    }

}
