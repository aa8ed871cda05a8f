/*
 * Plays the tapped playlist entry by passing its list position to the activity's playFile.
 */
package jacob.music.flute;

import android.view.View;
import android.widget.AdapterView;

class PlayListItemClickListener implements AdapterView.OnItemClickListener
{
	final PlayListActivity activity;
	PlayListItemClickListener(final PlayListActivity usingActivity)
	{
		activity = usingActivity;
	}
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) 
	{
		activity.playFile(position);    
	}

}
