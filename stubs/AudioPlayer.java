import java.io.File;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

/**
 * Stand-in for the page's live audio player: it reads a sound file's length and
 * keeps the play position by the clock; it sends no sound anywhere.
 */
public class AudioPlayer implements LiveAudioPlayer {
  
  private LiveAudioObserver observer;
  private String source;
  private int vol;
  private int lengthMsec;
  /** 0 stopped, 1 playing, 2 paused. */
  private int mode;
  /** The position kept, or while playing the position play started at. */
  private int positionMsec;
  private long playedAt;
  
  public void registerObserver( LiveAudioObserver observer ) {
    this.observer = observer;
  }
  
  public boolean setSource( String src, int vol, String actionScript ) {
    source = null;
    try {
      AudioFileFormat format = AudioSystem.getAudioFileFormat( new File( src ) );
      lengthMsec = (int) ( 1000 * format.getFrameLength() / format.getFormat().getFrameRate() );
    } catch ( Exception e ) {
      observer.onSetNotReadyMode();
      return false;
    }
    source = src;
    this.vol = vol;
    observer.onLength( lengthMsec / 1000 );
    return stop();
  }
  
  public boolean setvol( int vol ) {
    this.vol = vol;
    return true;
  }
  
  public boolean play( int start, int loopCount ) {
    if ( source == null ) {
      return false;
    }
    positionMsec = start;
    playedAt = System.currentTimeMillis();
    return setMode( 1 );
  }
  
  public boolean pause() {
    if ( mode != 1 ) {
      return false;
    }
    positionMsec = getPositionMsec();
    setMode( 2 );
    observer.onPosition( positionMsec / 1000 );
    return true;
  }
  
  public boolean stop() {
    positionMsec = 0;
    return setMode( 0 );
  }
  
  public int getLengthMsec() {
    return lengthMsec;
  }
  
  public int getPositionMsec() {
    if ( mode == 1 ) {
      return (int) Math.min( lengthMsec, positionMsec + System.currentTimeMillis() - playedAt );
    }
    return positionMsec;
  }
  
  /**
   * Enters the mode and reports it to the observer.
   */
  private boolean setMode( int mode ) {
    this.mode = mode;
    observer.onModeChange( mode );
    if ( mode == 0 ) {
      observer.onSetStopMode();
    } else if ( mode == 1 ) {
      observer.onSetPlayMode();
    } else {
      observer.onSetPauseMode();
    }
    return true;
  }
}
