package unnamed;

public interface FileUploadCallback {
    void onResult(@NonNull2 String result);
}
