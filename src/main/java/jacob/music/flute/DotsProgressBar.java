/*
 * Draws a row of dotsCount circles and fills the one at activeDot with the active colour.
 * DotsAnimator advances activeDot and direction, calls invalidate and reposts itself on handler,
 * while onDraw reads the same fields. The loop starts from construction and is removed when the
 * view leaves its window.
 */
package jacob.music.flute;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {
	
	private int width , height; 
	private float dotRadius  ;
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG),inactivePaint = new Paint(
            Paint.ANTI_ALIAS_FLAG);
    Handler handler = new Handler();
    int activeDot = 0;
    //Set the pixel value to wish you want to place between the circles
    private int dotSpacing  = 7;
    
    int dotsCount = 4;

    public DotsProgressBar(Context context) {
        super(context);
        initialize(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }
    
   private void initialize(Context context)
   {    
	   Resources resources = context.getResources();
	    
	    //circle's radius 
	    dotRadius = resources.getDimension(R.dimen.circle_indicator_radius) ;
	    
	    // Active Bar Settings
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(getResources().getColor(R.color.dot_color));
        
       // Inactive Bar Settings
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(getResources().getColor(R.color.dot_color_unfill));
        
        startDotAnimation();
   }

    public void startDotAnimation() {
    	// With direction 1 the first tick moves -1 to 0; if direction is still -1 from an earlier
    	// run, the tick reaches -2, which DotsAnimator turns into 1.
    	activeDot = -1;
        // Removing first keeps a restart from running two loops on the handler at once.
        handler.removeCallbacks(animator);
        handler.post(animator);
    }

 
    int direction = 1;
    
    /**
     * Field initializers run before the constructor body, so animator already exists when
     * initialize calls startDotAnimation.
     */
    Runnable animator = new DotsAnimator(this);
 
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
     
       
        
        //get the center x position
        float cX = (width-(dotsCount*dotRadius*2)-((dotsCount-1)*dotSpacing))/2 ;
        
        //get the center y position 
        float cY =(height)/2;
 

        for (int i = 0; i < dotsCount; i++) {
            // activeDot is -1 between a restart and the first tick, and then no dot is filled.
            if (i == activeDot) {
            	canvas.drawCircle(cX, cY, dotRadius, activePaint);
            } else {
                canvas.drawCircle(cX, cY, dotRadius, inactivePaint);
            }
            
           
            // Each step moves one diameter plus dotSpacing, so with radius 10 the next centre is
            // 27 further right.
            cX+= dotRadius*2 +dotSpacing;
        }
       
    } 
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        
        width = MeasureSpec.getSize(widthMeasureSpec);
         
        // The cast binds to dotRadius before doubling, so a radius of 10.5 gives 20 plus the
        // vertical padding.
        height =(int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();
        
        //MUST CALL THIS
        setMeasuredDimension(width, height);
        
    }
    
    public void setDotsCount(int count)
    {
    	// Only stores the count; the row changes at the next redraw, which the running animator
    	// requests on every tick.
    	this.dotsCount = count;
    }

    /**
     * Removes the pending tick when the view leaves its window, so the loop ends with its screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(animator);
    }
    

}
