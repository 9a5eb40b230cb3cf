/**
 * Stand-in for the plug-in's native part, which shows the slides: the real one
 * is native code that the browser loads. This one keeps the show's figures and
 * modes in Java, draws nothing, and reports events to the page's receiver.
 */
public class NativePlayer extends PPPlugin {
  
  /**
   * Error code reported for a slide number outside the show.
   */
  public static final int NO_SUCH_SLIDE = 1;
  
  private final int total;
  private final String laName;
  private int current = 1;
  private int showState;
  private int cyclicMode;
  private int blockedMode;
  
  /**
   * Builds the native part for a show of total slides and the live audio player named laName.
   */
  public NativePlayer( int total, String laName ) {
    this.total = total;
    this.laName = laName;
  }
  
  public void goToFirstSlide() {
    goToSlide( 1 );
  }
  
  public void goToLastSlide() {
    goToSlide( total );
  }
  
  public void goToSlide( int slideNum ) {
    if ( slideNum < 1 || slideNum > total ) {
      if ( getReceiver() != null ) {
        getReceiver().onPPError( NO_SUCH_SLIDE );
      }
      return;
    }
    current = slideNum;
    if ( getReceiver() != null ) {
      getReceiver().onSlideChange( current );
    }
  }
  
  public void goBackward( int slidesNum ) {
    goForward( -slidesNum );
  }
  
  public void goForward( int slidesNum ) {
    int slide = current + slidesNum;
    goToSlide( cyclicMode != 0 ? Math.floorMod( slide - 1, total ) + 1 : Math.max( 1, Math.min( total, slide ) ) );
  }
  
  public void playShow() {
    showState = 1;
  }
  
  public void playFromSlide( int slideNum ) {
    goToSlide( slideNum );
    playShow();
  }
  
  public void pauseShow() {
    showState = 2;
  }
  
  public int getTotalSlidesNum() {
    return total;
  }
  
  public int getCurrentLoadedNum() {
    return total;
  }
  
  public int getCurrentSlide() {
    return current;
  }
  
  public int getShowState() {
    return showState;
  }
  
  public int getCyclicMode() {
    return cyclicMode;
  }
  
  public int getBlockedMode() {
    return blockedMode;
  }
  
  public void setBlockedMode( int value ) {
    blockedMode = value;
  }
  
  public void setCyclicMode( int value ) {
    cyclicMode = value;
  }
  
  public void changeCss( String css ) {
    System.out.println( "native: changeCss " + css );
    if ( getReceiver() != null ) {
      getReceiver().onCssLoaded( current );
    }
  }
  
  public void setConnectionMode( int value ) {
    System.out.println( "native: setConnectionMode " + value );
  }
  
  public String getLaName() {
    return laName;
  }
  
  public void onLaSetStopMode() {
    System.out.println( "native: onLaSetStopMode" );
  }
  
  public void onLaSetPlayMode() {
    System.out.println( "native: onLaSetPlayMode" );
  }
  
  public void onLaSetPauseMode() {
    System.out.println( "native: onLaSetPauseMode" );
  }
  
  public void onLaSetNotReadyMode() {
    System.out.println( "native: onLaSetNotReadyMode" );
  }
  
  public void onLaModeChange( int lMode ) {
    System.out.println( "native: onLaModeChange " + lMode );
  }
  
  public void onLaLength( int lSec ) {
    System.out.println( "native: onLaLength " + lSec );
  }
  
  public void onLaPosition( int lSec ) {
    System.out.println( "native: onLaPosition " + lSec );
  }
}
