package unnamed;

/** Stand-in for Compose UI's RectRulers: the left, top, right and bottom rulers of a rectangle. */
public final class RectRulers {
    public final Ruler left;
    public final Ruler top;
    public final Ruler right;
    public final Ruler bottom;

    public RectRulers(String name) {
        this.left = new Ruler(name + ".left");
        this.top = new Ruler(name + ".top");
        this.right = new Ruler(name + ".right");
        this.bottom = new Ruler(name + ".bottom");
    }
}
