/*
 * Wraps a single MediaRecorder on the microphone in one of two modes. Monitoring writes AMR audio
 * to /dev/null, so only the level matters. Recording writes AAC audio to a fixed file on external
 * storage. Both start methods do nothing while a recorder already exists.
 */
package jacob.music.flute;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.IOException;

/**
 * Holds one recorder at a time, either to measure mic level or to record to a file. Call
 * stopRecording before switching. A recorder that fails to prepare is released and dropped, so
 * getAmplitude reads zero and the next start tries again.
 */
public class AudioMonitor
{
    private MediaRecorder recorder = null;
    private double lastLevel = 0;
    private String outputPath = null;
    
    public void startMonitoring()
    {
    	if (recorder == null)
    	{
    		recorder = new MediaRecorder();
		    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		    // Monitoring output is thrown away. The recorder runs only so that getMaxAmplitude has
		    // samples to report.
		    recorder.setOutputFile("/dev/null");
    	

		    try
		    {
				recorder.prepare();
			} 
		    catch (IllegalStateException e)
		    {
				e.printStackTrace();
				recorder.release();
				recorder = null;
				return;
			} 
		    catch (IOException e)
		    {
				e.printStackTrace();
				recorder.release();
				recorder = null;
				return;
			}

		    recorder.start();
		    // Starts each session with no carried-over level.
		    lastLevel = 0;
    	}
    }
    public void startRecording(Context context)
    {
    	if (recorder == null)
    	{
    		// The path is fixed, so each new recording replaces the previous one at the same
    		// location.
    		outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/snowman.wav";
    		recorder = new MediaRecorder();
		    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		    recorder.setOutputFile(outputPath);
    
		    try
		    {
				recorder.prepare();
			} 
		    catch (IllegalStateException e)
		    {
				e.printStackTrace();
				recorder.release();
				recorder = null;
				return;
			}
		    catch (IOException e)
		    {
				e.printStackTrace();
				recorder.release();
				recorder = null;
				return;
			}
			
		    recorder.start();
		    lastLevel = 0;
    	}
    }
	public void stopRecording()
	{
	    // A second call, or a call after a failed prepare, finds null and does nothing.
	    if (recorder != null)
	    {
	    	recorder.stop();
	    	recorder.release();
	    	recorder = null;
	    }
	}
	
    
    public double getAmplitude()
    {
        // getMaxAmplitude returns the peak since its last call, so each read covers only the time
        // since the previous read. For example, a peak of 5400 gives 2.0, and no recorder gives 0.
        return (recorder != null) ? (recorder.getMaxAmplitude()/2700.0) : 0;
    }
}
