/**
 * The page's live audio player, which the plug-in drives.
 */
interface LiveAudioPlayer {
  void registerObserver( LiveAudioObserver observer );
  
  /**
   * Sets the sound to play and its volume; false if it can't be read.
   */
  boolean setSource( String src, int vol, String actionScript );
  
  boolean setvol( int vol );
  
  /**
   * Plays from start (milliseconds); false if there is nothing to play.
   */
  boolean play( int start, int loopCount );
  
  /**
   * Pauses playing; false unless playing.
   */
  boolean pause();
  
  /**
   * Stops playing and returns to the start.
   */
  boolean stop();
  
  /**
   * Returns the length of the source in milliseconds.
   */
  int getLengthMsec();
  
  /**
   * Returns the play position in milliseconds.
   */
  int getPositionMsec();
  
}
