/*
 * Immutable value for one chosen time slot: date, start and end strings, optional extra dates and
 * location, and two overlap flags. equals, hashCode and toString all cover the same seven fields
 * in declaration order, so two selections with equal fields hash alike.
 */
package unnamed;

public final class ClassroomBoxSelection {
	public final String date;
	public final String start;
	public final String end;
	public final String extraDates;
	public final String location;
	public final boolean overlapsOccupancy;
	public final boolean overlapsPersonal;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ClassroomBoxSelection) {
			ClassroomBoxSelection classroomBoxSelection = (ClassroomBoxSelection) obj;
			// date, start and end are dereferenced here, so a null in this instance throws.
			// extraDates and location go through Objects2.areEqual instead.
			if (this.date.equals(classroomBoxSelection.date) && this.start.equals(classroomBoxSelection.start) && this.end.equals(classroomBoxSelection.end) && Objects2.areEqual(this.extraDates, classroomBoxSelection.extraDates) && Objects2.areEqual(this.location, classroomBoxSelection.location) && this.overlapsOccupancy == classroomBoxSelection.overlapsOccupancy && this.overlapsPersonal == classroomBoxSelection.overlapsPersonal) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Fields are folded with multiplier 31 in declaration order. The first three are
		// dereferenced, so a null date, start or end throws here as in equals. A null extraDates
		// adds 0.
		int hashCode = StringUtils.mixHash(StringUtils.mixHash(this.date.hashCode() * 31, 31, this.start), 31, this.end);
		String str = this.extraDates;
		// overlapsPersonal is added last through Boolean.hashCode, after overlapsOccupancy has
		// been mixed in.
		return Boolean.hashCode(this.overlapsPersonal) + StringUtils.mixBooleanHash(StringUtils.mixHash((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.location), 31, this.overlapsOccupancy);
	}

	@Override
	public String toString() {
		// Output lists the fields in declaration order, for example
		// "ClassroomBoxSelection(date=..., start=..., ..., overlapsPersonal=false)".
		StringBuilder t = Strings.startBuilder("ClassroomBoxSelection(date=", this.date, ", start=", this.start, ", end=");
		Strings.appendAll(t, this.end, ", extraDates=", this.extraDates, ", location=");
		t.append(this.location);
		t.append(", overlapsOccupancy=");
		t.append(this.overlapsOccupancy);
		t.append(", overlapsPersonal=");
		t.append(this.overlapsPersonal);
		t.append(")");
		return t.toString();
	}

	/**
	 * Arguments map by position: str to date, str2 to start, str3 to end, str4 to extraDates, str5
	 * to location, z to overlapsOccupancy and z2 to overlapsPersonal. Nothing is null-checked, so
	 * a null date, start or end only fails later in equals or hashCode.
	 */
	public ClassroomBoxSelection(String str, String str2, String str3, String str4, String str5, boolean z, boolean z2) {
		this.date = str;
		this.start = str2;
		this.end = str3;
		this.extraDates = str4;
		this.location = str5;
		this.overlapsOccupancy = z;
		this.overlapsPersonal = z2;
	}
}
