package unnamed;

import kotlin.text.RegexOption;

/** Kotlin's RegexOption values the code uses. */
public enum RegexFlags {
    IGNORE_CASE(RegexOption.IGNORE_CASE),
    DOT_MATCHES_ALL(RegexOption.DOT_MATCHES_ALL);

    public final RegexOption option;

    RegexFlags(RegexOption option) {
        this.option = option;
    }
}
