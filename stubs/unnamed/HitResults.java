package unnamed;

import java.util.ArrayList;

/** Stands in for Compose's HitTestResult: the nodes a hit test found, outermost first. */
public final class HitResults {
    public final ArrayList<TreeNode> hits = new ArrayList<>();
}
