// Stand-in for the activity-result launcher under its LocationScreens name (ActivityResultLauncher implements it).
package unnamed;

public interface tb0 extends MimeTypeSetter {
    void launch(Object input);
}
