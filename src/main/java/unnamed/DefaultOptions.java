package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class DefaultOptions {

    public static final f10 defaultOptions;

    static {
        // Built once at class load, and the trigger set always starts empty.
        LinkedHashSet set1 = new LinkedHashSet();
        lw1 request = new lw1(null);
        Set triggers = CollectionUtils.toSet(set1);
        defaultOptions = new f10(request, 2, false, false, false, false, -1L, -1L, triggers);
    }
}
