package f.a.a.b;

/**
 * Stand-in for CursorWheelLayout's text menu item under an obfuscated name (github.hellocsl
 * cursorwheel sample classes, not served): the title of one item of the wheel.
 */
public class b {
    final String title;

    public b(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
