/*
 * Feeds the album grid from the activity's image paths and toggles picks in the shared
 * SelectedPhotos list. getView marks a cell checked when its path is already picked. onItemClick
 * removes or adds the photo and keeps selectedCount in step, then redraws the grid and the
 * activity's finish button.
 */
package com.bravolor.student.photo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bravolor.student.R;
import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.photo.util.PhotoItem;
import com.bravolor.student.photo.util.SelectedPhotos;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The album's thumbnails; a tap selects or deselects the picture, up to the photo slots left.
 */
class AlbumGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    final AlbumActivity activity;

    AlbumGridAdapter(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_album_grid, parent, false);
        }
        String path = activity.imagePaths.get(position);
        Glide.with(activity).load(new File(path)).centerCrop().into((ImageView) convertView.findViewById(R.id.album_item_image));
        ((CheckBox) convertView.findViewById(R.id.album_item_check)).setChecked(indexOf(path) >= 0);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = activity.imagePaths.get(position);
        int index = indexOf(path);
        if (index >= 0) {
            SelectedPhotos.photos.remove(index);
            SelectedPhotos.selectedCount--;
        } else if (SelectedPhotos.photos.size() < PhotoCounter.remaining) {
            SelectedPhotos.photos.add(new PhotoItem(path));
            SelectedPhotos.selectedCount++;
        } else {
            Toast.makeText(activity, "图片上传已达到上限！", Toast.LENGTH_SHORT).show();
            return;
        }
        notifyDataSetChanged();
        activity.updateFinishText();
    }

    /**
     * Linear search by path equality, returning the list position or -1; callers treat -1 as not
     * picked.
     */
    private int indexOf(String path) {
        for (int i = 0; i < SelectedPhotos.photos.size(); i++) {
            if (SelectedPhotos.photos.get(i).getImagePath().equals(path)) {
                return i;
            }
        }
        return -1;
    }
}
