/**
 * This is a Java interface implemented in JavaScript,
 * which acts as a receiver of player events.
 * Implementing the PPInterface in JavaScript will
 * allow the JavaScript function to act as the interface.
 */
interface PPInterface {
  /**
   * Called when the player changes current slide number.
   *
   * @param slide slide number set to
   */
  void onSlideChange( int slide );
  
  /**
   * Called when CSS has been loaded to the player.
   *
   * @param current value reported by the player
   */
  void onCssLoaded( int current );
  
  /**
   * Called when player error occurs.
   *
   * @param errorCode one of the player error codes
   */
  void onPPError( int errorCode );
  
}
