/*
 * Value object pairing a ReadyKind with bytes and text. Its equality, hashing and printing use the
 * array's contents, not its identity.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ReadyData implements ReadyResult {
    public final ReadyKind kind;
    public final byte[] bytes;
    public final String text;

    public ReadyData(ReadyKind kind, byte[] bytes, String text) {
        this.kind = kind;
        this.bytes = bytes;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReadyData) {
                ReadyData that = (ReadyData)other;
                // kind is compared with ==, bytes element by element, and text with
                // Objects.equals, so two null texts match.
                if (this.kind == that.kind) {
                    if (Arrays.equals(this.bytes, that.bytes)) {
                        if (Objects.equals(this.text, that.text)) {
                            return true;
                        }
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the three parts with multiplier 31, consistent with equals; a null kind throws
        // NullPointerException here.
        int fresh =
                ((this.kind.hashCode() * 31) +
                        Arrays.hashCode(this.bytes)) * 31 + (text == null ? 0 : this.text.hashCode());
        return fresh;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("Ready(kind=").append(this.kind);
        // Arrays.toString prints the bytes as a bracketed list of numbers.
        sb.append(", bytes=").append(Arrays.toString(bytes));
        sb.append(", text=");
        sb.append(this.text).append(')');
        return sb.toString();
    }
}
