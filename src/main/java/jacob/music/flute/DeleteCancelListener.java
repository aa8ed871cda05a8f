/*
 * Handles the delete dialog's negative button by cancelling the dialog, leaving the file and the
 * list untouched.
 */
package jacob.music.flute;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{
	final PlayListItemLongClickListener owner;
	DeleteCancelListener(final PlayListItemLongClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
		dialog.cancel();
	}
}
