/*
 * Defines the four units that a repeat rule's interval counts in.
 */
package unnamed

enum class RepeatFrequency { DAILY, WEEKLY, MONTHLY, YEARLY }
