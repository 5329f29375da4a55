// Stand-in for the activity-result launcher's launch(input) of a get-content picker: the input is the MIME type.
package unnamed;

public interface MimeTypeSetter {
    void setMimeType(String mimeType);
}
