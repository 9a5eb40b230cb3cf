/**
 * Receiver of the live audio player's events.
 */
interface LiveAudioObserver {
  void onSetPlayMode();
  void onSetStopMode();
  void onSetPauseMode();
  
  /**
   * Called when the player can't play its source.
   */
  void onSetNotReadyMode();
  
  /**
   * Called when the player's mode changes.
   *
   * @param mode 0 stopped, 1 playing, 2 paused
   */
  void onModeChange( int mode );
  
  /**
   * Called with the length of the source.
   *
   * @param sec length in seconds
   */
  void onLength( int sec );
  
  /**
   * Called with the play position.
   *
   * @param sec position in seconds
   */
  void onPosition( int sec );
  
}
