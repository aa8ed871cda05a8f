/*
 * Handles the delete dialog's positive button. It deletes the file at the remembered list
 * position, then rebuilds the list from disk.
 */
package jacob.music.flute;

import android.content.DialogInterface;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final PlayListItemLongClickListener owner;
	private final int position;

	DeleteConfirmListener(final PlayListItemLongClickListener owner, final int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		// Delete the file here
		final File theFile = (File) owner.activity.files.get(position);
		theFile.delete();
		// Rescanning the folder and installing a fresh adapter makes the list match what is now on
		// disk.
		owner.activity.files = owner.activity.collectWavFiles( new File(owner.activity.folderPath));

		owner.activity.adapter = new PlayListAdapter(owner.activity.getApplicationContext(), owner.activity.files);
		owner.activity.listView.setAdapter(owner.activity.adapter);
	}
}
