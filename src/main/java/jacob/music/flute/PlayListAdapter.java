/*
 * Shows each file in the list it is given as a row with its name and size, inflated anew from the
 * single_row layout on each request.
 */
package jacob.music.flute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class PlayListAdapter extends BaseAdapter {

	Context context;
	List files;

	public PlayListAdapter(Context context, List files) {
		this.context = context;
		this.files = files;
	}

	/**
	 * Returns a plain file's own length, and for a folder the sum over its entries, recursing into
	 * subfolders.
	 */
	public static long computeSize(File file) {
		long size = 0;
		if (!file.isDirectory()) {
			size = file.length();
		} else {
			File[] all = file.listFiles();
			for (File f : all) {
				size += computeSize(f);
			}
		}
		return size;
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is not reused, so every call inflates a new row.
		convertView = inflater.inflate(R.layout.single_row, parent, false);
		TextView mSize = (TextView) convertView.findViewById(R.id.size);
		TextView mFileName = (TextView) convertView.findViewById(R.id.text1);
		mFileName.setText(((File) (files.get(position))).getName());
		// Size is shown in whole units, rounded down: 1,500,000 bytes is 1464 KB, which reaches
		// 1024, so the row shows 1 Mb.
		long size = computeSize(((File) files.get(position))) / 1024;
		if (size >= 1024) {
			mSize.setText(String.valueOf(size / 1024) + " Mb");
		} else {
			mSize.setText(String.valueOf(size) + " Kb");
		}
		return convertView;
	}
}
