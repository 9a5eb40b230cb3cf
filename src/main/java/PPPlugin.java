import netscape.javascript.JSObject;
import netscape.plugin.Plugin;

/**
 * This class represents a Java interface
 * of the PowerPoint Player plugin.
 */
public class PPPlugin extends Plugin implements LiveAudioObserver {
  
  /**
   * Java interface implemented in JavaScript that receives player events.
   */
  private PPInterface ppInterface;
  
  /**
   * Returns the object that receives player event messages -
   * a Java interface implemented in JavaScript.
   */
  public PPInterface getReceiver() {
    return ppInterface;
  }
  
  /**
   * Registers a JavaScript object (interface) which
   * is notified of PowerPoint Player events.
   */
  public void setReceiver( PPInterface receiver ) {
    this.ppInterface = receiver;
  }
  
  /**
   * Navigates the player to the first slide.
   */
  public native void goToFirstSlide();
  
  /**
   * Navigates the player to the last slide.
   */
  public native void goToLastSlide();
  
  /**
   * Navigates the player to the specified slide.
   *
   * @param slideNum the number of slide we want to navigate to
   */
  public native void goToSlide( int slideNum );
  
  /**
   * Navigates the player backward one or more slides.
   *
   * @param slidesNum the number of slides to navigate backward
   */
  public native void goBackward( int slidesNum );
  
  /**
   * Navigates the player forward one or more slides.
   *
   * @param slidesNum the number of slides to navigate forward
   */
  public native void goForward( int slidesNum );
  
  /**
   * Starts playing the show.
   */
  public native void playShow();
  
  /**
   * Starts playing the show from the specified slide.
   *
   * @param slideNum the slide number to start playing show from.
   */
  public native void playFromSlide( int slideNum );
  
  /**
   * Pauses playing the show.
   */
  public native void pauseShow();
  
  /**
   * Returns total number of slides in the show.
   */
  public native int getTotalSlidesNum();
  
  /**
   * Returns current state of show loading in the player.
   * While the show content is loading this property reflects how much the show has been loaded.
   */
  public native int getCurrentLoadedNum();
  
  /**
   * Returns current slide number.
   */
  public native int getCurrentSlide();
  
  /**
   * Returns current state of slide show animation playing.
   */
  public native int getShowState();
  
  /**
   * Returns the current value of cyclic show mode property.
   */
  public native int getCyclicMode();
  
  /**
   * Returns the current value of blocked show mode property.
   */
  public native int getBlockedMode();
  
  /**
   * Sets blocked show mode: while blocked, user actions are ignored by the player.
   */
  public native void setBlockedMode( int value );
  
  /**
   * If set true, the player will automatically loop the slide show
   * (going back to the first slide when reached the last one).
   */
  public native void setCyclicMode( int value );
  
  /**
   * Changes CSS file and updates player interface.
   */
  public native void changeCss( String css );
  
  /**
   * Sets connection mode.
   */
  public native void setConnectionMode( int value );
  
  /**
   * Live audio observer callback for the play mode;
   * forwards it to the native onLaSetPlayMode.
   */
  public void onSetPlayMode() {
    System.out.println("SetPlayMode");
    onLaSetPlayMode();
  }
  /**
   * Live audio observer callback for the stop mode;
   * forwards it to the native onLaSetStopMode.
   */
  public void onSetStopMode() {
    System.out.println("SetStopMode");
    onLaSetStopMode();
  }
  /**
   * Live audio observer callback for the pause mode;
   * forwards it to the native onLaSetPauseMode.
   */
  public void onSetPauseMode() {
    System.out.println("SetPauseMode");
    onLaSetPauseMode();
  }
  /**
   * Live audio observer callback for the not-ready mode;
   * forwards it to the native onLaSetNotReadyMode.
   */
  public void onSetNotReadyMode() {
    System.out.println("SetNotReadyMode");
    onLaSetNotReadyMode();
  }
  /**
   * Live audio observer callback for a mode change;
   * forwards it to the native onLaModeChange.
   */
  public void onModeChange(int mode) {
    System.out.println("SetModeChange");
    onLaModeChange(mode);
  }
  /**
   * Live audio observer callback for the length;
   * forwards it to the native onLaLength.
   */
  public void onLength(int sec) {
    System.out.println("Length");
    onLaLength(sec);
  }
  /**
   * Live audio observer callback for the position;
   * forwards it to the native onLaPosition.
   */
  public void onPosition(int sec) {
    System.out.println("Position");
    onLaPosition(sec);
  }
  /**
   * These are the native counterparts that the observer callbacks above forward to, each after
   * logging the event.
   */
  public native void onLaSetStopMode();
  public native void onLaSetPlayMode();
  public native void onLaSetPauseMode();
  public native void onLaSetNotReadyMode();
  public native void onLaModeChange( int lMode );
  public native void onLaLength( int lSec );
  public native void onLaPosition(int lSec);
  
  /* #######Audio Streaming ###
   * Implementation of the Live Audio Player
   */
  private LiveAudioPlayer laPlayer;
  /**
   * This is the document member name of the live audio player, filled lazily from getLaName.
   */
  private String laName;
  /**
   * Returns the live audio player, looking it up in the document on first use.
   */
  public LiveAudioPlayer getLaPlayer(){
    // The player is looked up only while the field is null, so a successful lookup is cached and
    // the observer is registered only once. A failed lookup leaves the field null, and the next
    // call tries again.
    if (laPlayer == null){
      // The name is taken from native code only until it is non-null; after that the same name is
      // reused.
      if (laName == null){
        laName = getLaName();
      }
      JSObject laDoc = (JSObject)this.getWindow().getMember("document");
      if (laDoc != null){
        // The document member with that name is the one used as the player.
        laPlayer = (LiveAudioPlayer)laDoc.getMember(laName);
        if (laPlayer != null){
          laPlayer.registerObserver(this);
        }
      }
    }
    return laPlayer;
  }
  /**
   * Supplies the document member name used to find the live audio player.
   */
  public native String getLaName();
  public boolean laSetSource(String src, int vol, String actionScript) {
    System.out.println("setSource");
    if (getLaPlayer() != null){
      // The field is read directly because the call above has just set it to a non-null value.
      return laPlayer.setSource(src, vol, actionScript);
    }
    return false;
  }
  
  public boolean laSetVolume(int vol) {
    System.out.println("setVolume");
    if (getLaPlayer() != null){
      return laPlayer.setvol(vol);
    }
    return false;
  }
  
  public boolean laPlay(int start, int loopCount){
    // Uses print without a line break so that the outcome message below finishes the same log
    // line.
    System.out.print("in play command: ");
    if (getLaPlayer() != null){
      // The start and loop count are passed through unchanged. The result reports whether the
      // player accepted the command.
      boolean rtn =  laPlayer.play(start,loopCount);
      System.out.println("play returned "+rtn);
      return rtn;
    }
    System.out.println("could not get la player");
    return false;
  }
  
  public boolean laPause(){
    System.out.print("in pause command: ");
    if (getLaPlayer() != null){
      boolean rtn =  laPlayer.pause();
      System.out.println("pause returned "+rtn);
      return rtn;
    }
    System.out.println("could not get la player");
    return false;
  }
  
  public boolean laStop(){
    if (getLaPlayer() != null){
      return laPlayer.stop();
    }
    return false;
  }
  public int laGetLengthMsec(){
    if (getLaPlayer() != null){
      return laPlayer.getLengthMsec();
    }
    // The value -1 means no player could be found, not a length; callers must check for it before
    // using the result.
    return -1;
  }
  public int laGetPositionMsec(){
    System.out.print("in laGetPosition: ");
    if (getLaPlayer() != null){
      int msec = laPlayer.getPositionMsec();
      System.out.println("position ="+msec);
      return msec;
    }
    // The value -1 means no player could be found, in the same way as for the length.
    return -1;
  }
}
