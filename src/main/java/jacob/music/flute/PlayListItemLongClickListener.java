package jacob.music.flute;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class PlayListItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final PlayListActivity activity;
	PlayListItemLongClickListener(final PlayListActivity usingActivity)
	{
		activity = usingActivity;
	}
	
    /**
     * Nothing is deleted until YES. The position is captured in DeleteConfirmListener when the
     * dialog is built.
     */
    @Override
	public boolean onItemLongClick(AdapterView par, View view, int position,
			long id) {
		
		// Ask the user before deleting the file referenced at position
		
		/** Setting up the alert dialog **/
	    final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
	 
	    /** Setting Title **/
	    dialog.setTitle("Confirm Delete File...");
	 
	    /** Setting Message **/
	    dialog.setMessage("Are you sure you want to delete this file?");
	 
	    /** Setting Positive Button with OnClickListener **/
	    dialog.setPositiveButton("YES", new DeleteConfirmListener(this, position));
	 
	    /** Setting Negative Button with OnClickListener **/
	    dialog.setNegativeButton("NO", new DeleteCancelListener(this));
	    
	    /** Show an Alert Dialog **/
	    dialog.show();
		
		// Returning true consumes the long press, so the item's click listener does not also play
		// the file.
		return true;
	}
}
