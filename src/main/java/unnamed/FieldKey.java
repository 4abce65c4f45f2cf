/*
 * Fixed set of field identifiers; each constant's ordinal follows declaration order.
 */
package unnamed;

public enum FieldKey {
	NAME, TEACHER, ROOM, DAY, PERIODS, WEEKS, COLOR, REMIND,
	NOTE, START, END, ALL_DAY, LOCATION, CATEGORY, RECURRENCE,
	LIST, PRIORITY, DUE, ESTIMATE, DONE, BLOCK, TAGS, SEMESTER;
	
	FieldKey(){}
}
