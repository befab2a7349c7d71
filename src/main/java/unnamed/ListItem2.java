package unnamed;

/**
 * One row of the search drop-down (SearchAdapter). type says what it is: 1 top searches, 2 a
 * search-history entry, 3 a popular song, 4 an auto-complete suggestion, 5 an artist, 6 a section
 * header (deletable when it heads the search history), 8 and 9 the podcast and music category
 * grids. Written for the build from its callers.
 */
public final class ListItem2 {
    public final int type;
    public final String title;
    /** The second line: the artist of a song, the subtitle stored with a history entry. */
    public String subtitle = "";
    public String imageUrl = "";
    /** The artist (or artist of the stored search) the row opens; "" for plain text. */
    public String artistId = "";
    /** The user the row opens; "" for plain text. */
    public String mbId = "";
    public String ref = "";
    /** A history header can clear the history (trash button). */
    public boolean deletable = false;

    /**
     * A row of the given type; second is the image of an artist row or the subtitle of a history
     * row, third the id the row opens.
     */
    public ListItem2(int type, String title, String second, String third) {
        this.type = type;
        this.title = title == null ? "" : title;
        this.subtitle = second == null ? "" : second;
        this.imageUrl = this.subtitle;
        this.artistId = third == null ? "" : third;
        this.ref = this.artistId;
    }

    /** A popular song (type 3) from the popular-terms list. */
    public ListItem2(String title, String thumbnail, String artist, String ref) {
        this.type = 3;
        this.title = title == null ? "" : title;
        this.imageUrl = thumbnail == null ? "" : thumbnail;
        this.subtitle = artist == null ? "" : artist;
        this.ref = ref == null ? "" : ref;
    }

    /** The search-history header (type 6), with its clear button. */
    public ListItem2(String title) {
        this.type = 6;
        this.title = title == null ? "" : title;
        this.deletable = true;
    }

    @Override
    public String toString() {
        return title;
    }
}
