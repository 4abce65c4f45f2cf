/*
 * Handles one form input event per call, chosen by index, by writing the new value into primary,
 * secondary or both and returning Unit. The two states hold different kinds of value in each case,
 * so the pair given to the constructor must match the index it is built with. Several cases also
 * reset secondary to false, and cases 8 and above only read primary to compute a match flag.
 */
package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class FormFieldUpdater implements BlockTransform {
    public final int index;
    public final MutableState secondary;
    public final MutableState primary;

    public FormFieldUpdater(MutableState primary, MutableState secondary, int index) {
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        MutableState secondary1 = this.secondary;
        MutableState input = this.primary;
        switch (index) {
            case 0:
                String text = (String) p1;
                // getClass() here and in later cases rejects a null argument with
                // NullPointerException before any state changes.
                text.getClass();
                // Primary is cleared before the text is stored in secondary.
                input.setValue(null);
                secondary1.setValue(text);
                return unit;
            case 1:
                String selected = (String) p1;
                selected.getClass();
                input.setValue(selected);
                // Secondary must hold a list of SlotFormState; each slot is copied with the
                // selected value, and the new list replaces the old one rather than being edited
                // in place.
                Iterable slots = (List) secondary1.getValue();
                ArrayList list11 = new ArrayList<>(Objects2.withCapacity(slots, 10));
                for (SlotFormState item1 : (Iterable<SlotFormState>) slots) {
                    list11.add(SlotFormState.copy(item1, 0, 0, 0, null, null, null, selected, 255));
                }
                secondary1.setValue(list11);
                return unit;
            case 2:
                // There is no null check here or in case 7, so a null argument is stored as is.
                LocalDate newParticipant = (LocalDate) p1;
                input.setValue(newParticipant);
                secondary1.setValue(false);
                return unit;
            case 3:
                Number setOperation = (Integer) p1;
                setOperation.getClass();
                // Non-positive numbers clear the value: 0 stores null, 3 stores 3.
                input.setValue(setOperation.intValue() > 0 ? setOperation : null);
                secondary1.setValue(false);
                return unit;
            case 4:
                LocalDate day = (LocalDate) p1;
                day.getClass();
                input.setValue(day);
                secondary1.setValue(true);
                return unit;
            case 5:
                String section = (String) p1;
                section.getClass();
                input.setValue(section);
                secondary1.setValue(false);
                return unit;
            case 6:
                String typed = (String) p1;
                typed.getClass();
                StringBuilder digits = new StringBuilder();
                // Only digit characters are kept, e.g. "1a2" becomes "12", before StringUtils.fit
                // is applied with 2.
                for (char ch : typed.toCharArray()) {
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                String filteredValue = StringUtils.fit(2, digits.toString());
                input.setValue(filteredValue);
                Number num2iField = Numbers.parseIntOrNull(10, filteredValue);
                if (num2iField != null) {
                    int parsed = num2iField.intValue();
                    Number hour = null;
                    // Only 1 to 96 update secondary; 0 or 97 leave it unchanged though primary
                    // still shows the text, and a null parse also skips the update.
                    if (1 <= parsed && parsed < 97) {
                        hour = num2iField;
                    }
                    if (hour != null) {
                        FormFieldState formfieldstate2 = (FormFieldState) secondary1.getValue();
                        secondary1.setValue(FormFieldState.copy(formfieldstate2, null, null, null, false, null,
                                new IntValue(hour.intValue()), 95));
                    }
                }
                return unit;
            case 7:
                String str = (String) p1;
                input.setValue(str);
                secondary1.setValue(false);
                return unit;
            case 8:
                String listItem = (String) p1;
                listItem.getClass();
                // The flag is recomputed from primary's current text, so primary must hold a
                // String here.
                secondary1.setValue(Matchers.matches((String) input.getValue(), listItem));
                return unit;
            default:
                ZoneSource zoneId = (ZoneSource) p1;
                zoneId.getClass();
                secondary1.setValue(Matchers.matches((String) input.getValue(), zoneId.name()));
                return unit;
        }
    }
}
