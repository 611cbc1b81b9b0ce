package com.bravolor.student.photo.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked in the album and not yet uploaded, shared by the album and the gallery.
 */
public class SelectedPhotos {
    public static List<PhotoItem> photos = new ArrayList<PhotoItem>();
    /**
     * Kept by hand; nothing here ties it to photos.size().
     */
    public static int selectedCount = 0;
}
