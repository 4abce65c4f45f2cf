package unnamed;

import android.graphics.Insets;

public class ArrayElementWriter extends PlatformInsetsBuilder {
	public ArrayElementWriter() {
	}

	@Override
	public void setInsets(final int i, Insets insets) {
		// The type mask i is mapped through toPlatformType before use, not passed directly.
		this.platformBuilder.setInsets(toPlatformType(i), insets);
	}

	public ArrayElementWriter(InsetsProvider source) {
		super(source);
	}
}
