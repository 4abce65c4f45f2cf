package unnamed;

import kotlin.Unit;

// Re-invokes one of three composables, chosen by kind, with the captured arguments.
public final class ComposeLambda implements ContentLambda2 {
	public final int kind;
	public final String name;
	public final Object first;
	public final Object second;
	public final long token;
	public final int changed;
	public final int defaultFlags;

	public ComposeLambda(ImageVector invoke, String boxColor, Modifier launchColor, long j, int i, int i2) {
		this.kind = 1;
		this.first = invoke;
		this.name = boxColor;
		this.second = launchColor;
		this.token = j;
		this.changed = i;
		this.defaultFlags = i2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// kind is fixed by the constructor: 0 for (String, String, ContentSlot), 1 for (ImageVector,
		// String, Modifier), 2 for (String, Modifier, String). The casts below rely on that pairing.
		int i = this.kind;
		Object unit2 = Unit.INSTANCE;
		switch (i) {
 // Here first is a String and second a ContentSlot.
 case 0:
 {
 String str = (String) this.first;
 ContentSlot contentSlot = (ContentSlot) this.second;
 ((Integer) obj2).intValue();
 Sections.valueRow(this.name, str, contentSlot, this.token, (Composer) obj, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaultFlags);
 break;
 }
 case 1:
 {
 ImageVector icon = (ImageVector) this.first;
 Modifier modifier = (Modifier) this.second;
 ((Integer) obj2).intValue();
 IconKt.Icon(icon, this.name, modifier, this.token, (Composer) obj, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaultFlags);
 break;
 }
 // Any kind other than 0 or 1 lands here and expects first as a String and second as a Modifier.
 default:
 {
 Modifier modifier2 = (Modifier) this.second;
 String str2 = (String) this.first;
 ((Integer) obj2).intValue();
 LabelTexts.labelText(this.name, modifier2, str2, this.token, (Composer) obj, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaultFlags);
 break;
 }
		}
		return unit2;
	}

	public ComposeLambda(String str, Modifier modifier, String str2, long j, int i, int i2) {
		this.kind = 2;
		this.name = str;
		this.second = modifier;
		this.first = str2;
		this.token = j;
		this.changed = i;
		this.defaultFlags = i2;
	}

	public ComposeLambda(String str, String str2, ContentSlot contentSlot, long j, int i, int i2) {
		this.kind = 0;
		this.name = str;
		this.first = str2;
		this.second = contentSlot;
		this.token = j;
		this.changed = i;
		this.defaultFlags = i2;
	}
}
