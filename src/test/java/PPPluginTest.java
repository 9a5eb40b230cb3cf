/*
 * The tests load the plug-in through Browser.load with a show of five slides and a live audio
 * player name, then check three paths. The show's events should reach the receiver set on the
 * plug-in. The la commands should reach the AudioPlayer kept in the page's document under that
 * name. The player's events should come back to the native part, which prints them. When the name
 * matches no document member, the commands are expected to fail until a player is stored there.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.Test;

public class PPPluginTest {
  
  /**
   * Writes one second of silence to a WAV file and returns its path.
   */
  private static String silence() throws Exception {
    File file = File.createTempFile( "silence", ".wav" );
    file.deleteOnExit();
    // 8000 frames a second of 16-bit signed little-endian mono; the 16000 zero bytes make 8000
    // two-byte frames, so 8000 / 8000 gives the 1000 ms length checked below.
    AudioFormat format = new AudioFormat( 8000, 16, 1, true, false );
    AudioInputStream sound = new AudioInputStream( new ByteArrayInputStream( new byte[16000] ), format, 8000 );
    AudioSystem.write( sound, AudioFileFormat.Type.WAVE, file );
    return file.getPath();
  }
  
  @Test
  public void receiverGetsPlayerEvents() {
    List<String> events = new ArrayList<>();
    PPPlugin plugin = Browser.load( 5, "laPlayer" );
    plugin.setReceiver( new PPInterface() {
      public void onSlideChange( int slide ) {
        events.add( "slide " + slide );
      }
      public void onCssLoaded( int current ) {
        events.add( "css " + current );
      }
      public void onPPError( int errorCode ) {
        events.add( "error " + errorCode );
      }
    } );
    plugin.goToSlide( 3 );
    plugin.changeCss( "dark.css" );
    plugin.goToSlide( 6 );
    // Slide 6 lies past the five slides, so only an error arrives; changeCss reports the current
    // slide, 3.
    assertEquals( List.of( "slide 3", "css 3", "error " + NativePlayer.NO_SUCH_SLIDE ), events );
  }
  
  @Test
  public void laCommandsReachThePlayerNamedByTheNativePart() throws Exception {
    PPPlugin plugin = Browser.load( 5, "laPlayer" );
    assertTrue( plugin.laSetSource( silence(), 50, "" ) );
    assertEquals( 1000, plugin.laGetLengthMsec() );
    assertTrue( plugin.laSetVolume( 80 ) );
    assertTrue( plugin.laPlay( 500, 1 ) );
    Thread.sleep( 50 );
    assertTrue( plugin.laPause() );
    int paused = plugin.laGetPositionMsec();
    // Play started at 500 ms and at least 50 ms passed, so the paused position is at least 550.
    assertTrue( paused >= 550 );
    Thread.sleep( 50 );
    // Once paused the position no longer follows the clock, so it stays the same.
    assertEquals( paused, plugin.laGetPositionMsec() );
    assertTrue( plugin.laStop() );
    assertEquals( 0, plugin.laGetPositionMsec() );
  }
  
  @Test
  public void laCommandsFailUntilThePageHoldsThePlayer() {
    // Browser.load stores the player only as laPlayer, so otherName finds nothing at first.
    PPPlugin plugin = Browser.load( 5, "otherName" );
    assertFalse( plugin.laSetSource( "x.wav", 50, "" ) );
    assertFalse( plugin.laSetVolume( 80 ) );
    assertFalse( plugin.laPlay( 0, 1 ) );
    assertFalse( plugin.laPause() );
    assertFalse( plugin.laStop() );
    assertEquals( -1, plugin.laGetLengthMsec() );
    assertEquals( -1, plugin.laGetPositionMsec() );
    ( (Page) plugin.getWindow().getMember( "document" ) ).setMember( "otherName", new AudioPlayer() );
    assertTrue( plugin.laStop() );
  }
  
  @Test
  public void playerEventsReachTheNativePart() throws Exception {
    PPPlugin plugin = Browser.load( 5, "laPlayer" );
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    // With autoflush on, the native part's printed lines land in the buffer; finally restores the
    // console even if a call throws.
    System.setOut( new PrintStream( out, true ) );
    try {
      plugin.laSetSource( "missing.wav", 50, "" );
      plugin.laSetSource( silence(), 50, "" );
      plugin.laPlay( 0, 1 );
      plugin.laPause();
    } finally {
      System.setOut( console );
    }
    String log = out.toString();
    for ( String event : new String[] { "onLaSetNotReadyMode", "onLaLength 1", "onLaModeChange 0",
        "onLaSetStopMode", "onLaModeChange 1", "onLaSetPlayMode", "onLaModeChange 2", "onLaSetPauseMode",
        "onLaPosition 0" } ) {
      // Order is not checked; each event must appear as a whole line after the prefix.
      assertTrue( event, log.contains( "native: " + event + System.lineSeparator() ) );
    }
  }
}
