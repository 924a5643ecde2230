/*
 * Immutable record of one video, with every field a string as read from the backend's JSON.
 * VideoListActivity builds one per array entry, and openVideo hands its video file name to the
 * player.
 */
package app.videolist;

/**
 * One video of the backend's list: link is its Drive file id, video its file name, thumb its
 * thumbnail image.
 */
public class VideoItem {

    public final String id;
    public final String name;
    public final String link;
    public final String video;
    public final String thumb;

    public VideoItem(String id, String name, String link, String video, String thumb) {
        this.id = id;
        this.name = name;
        this.link = link;
        this.video = video;
        this.thumb = thumb;
    }
}
