/*
 * A serializable semester record that takes part in sync through SyncItem, with its id, update and
 * deletion stamps, and stamped copies. The file-wide serializer writes every LocalDate with
 * LocalDateIso. The title and schedule fields are transient, and the remaining derived values
 * (start, weeks, holidays, endDate) are computed from the stored fields on each read.
 */
@file:UseSerializers(LocalDateIso::class)

package unnamed

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseSerializers

/** A semester: its start date, number of teaching weeks, class periods and days off or swapped. */
@Serializable
@SerialName("semester")
data class SemesterInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val startDate: LocalDate,
    @JvmField val weekCount: Int = 20,
    @JvmField val periods: List<Period>? = null,
    @JvmField val imported: Boolean = false,
    @JvmField val updatedAt: Long = 0L,
    @JvmField val deletedAt: Long? = null,
    @JvmField val overrides: List<DayOverride> = emptyList(),
) : SyncItem() {
    /**
     * Transient fields are computed once at construction from name and periods. Every copy
     * recomputes them, and a decoded semester rebuilds them from the decoded fields.
     */
    @Transient @JvmField val title: String = name
    /** The daily periods as the semester screen counts them: its own, else the standard ones. */
    @Transient @JvmField val schedule: List<Period> = periods ?: DefaultSchedules.STANDARD

    /** The names JxfwManager.kt reads. */
    val start: LocalDate get() = startDate
    val weeks: Int get() = weekCount
    /**
     * Only overrides without asDate count as days off, and each becomes a one-day range from its
     * date to the same date. Overrides that carry asDate are left out.
     */
    val holidays: List<Pair<LocalDate, LocalDate>> get() = overrides.filter { it.asDate == null }.map { it.date to it.date }

    override fun getId(): String = id
    override fun getUpdatedAt(): Long = updatedAt
    override fun getDeletedAt(): Long? = deletedAt
    /**
     * Only the two stamps change; every other field, overrides included, is carried over.
     */
    override fun stamped(updatedAt: Long, deletedAt: Long?) = copy(updatedAt = updatedAt, deletedAt = deletedAt)

    /** The last day of the last teaching week. */
    fun endDate(): LocalDate = startDate.with(java.time.DayOfWeek.MONDAY).plusWeeks(weekCount.toLong()).minusDays(1)

    companion object {
        /** The copy of the Java callers: each argument whose bit is clear in [mask] replaces the field. */
        @JvmStatic
        fun copy(
            semester: SemesterInfo, id: String?, name: String?, startDate: LocalDate?, weekCount: Int,
            periods: List<Period>?, imported: Boolean, updatedAt: Long, deletedAt: Long?, mask: Int,
        ): SemesterInfo {
            // A clear bit takes the argument. Mask 0 replaces every field, while mask 129 (bits 0
            // and 7) keeps id and deletedAt from semester and takes the rest from the arguments.
            // For a clear bit 0, 1 or 2, the argument must be non-null or !! throws. Overrides
            // always come from semester.
            fun set(bit: Int) = mask and (1 shl bit) == 0
            return SemesterInfo(
                if (set(0)) id!! else semester.id,
                if (set(1)) name!! else semester.name,
                if (set(2)) startDate!! else semester.startDate,
                if (set(3)) weekCount else semester.weekCount,
                if (set(4)) periods else semester.periods,
                if (set(5)) imported else semester.imported,
                if (set(6)) updatedAt else semester.updatedAt,
                if (set(7)) deletedAt else semester.deletedAt,
                semester.overrides,
            )
        }
    }
}
