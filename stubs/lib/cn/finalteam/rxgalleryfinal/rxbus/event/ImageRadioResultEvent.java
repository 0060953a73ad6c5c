// Stand-in for the RxGalleryFinal library (not served): only what this app calls.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class ImageRadioResultEvent {
    private final Image result;

    public ImageRadioResultEvent(String path) {
        result = new Image(path);
    }

    public Image getResult() {
        return result;
    }

    public static class Image {
        private final String path;

        Image(String path) {
            this.path = path;
        }

        public String getOriginalPath() {
            return path;
        }

        public String getThumbnailBigPath() {
            return path;
        }
    }
}
