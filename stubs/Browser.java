import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the browser: it opens a page, loads the plug-in into it and
 * runs the page script's calls, one a line from standard input, as LiveConnect would.
 */
public class Browser {
  
  /**
   * Opens a page whose window holds its document, which holds an AudioPlayer
   * as the member laPlayer, loads the plug-in
   * (the native part of a show of slides slides, told laName) and hands it the window.
   */
  public static PPPlugin load( int slides, String laName ) {
    Page window = new Page();
    Page document = new Page();
    document.setMember( "laPlayer", new AudioPlayer() );
    window.setMember( "document", document );
    PPPlugin plugin = new NativePlayer( slides, laName );
    plugin.setWindow( window );
    return plugin;
  }
  
  /**
   * Calls the plug-in's public method named by words[0] with the other words as its arguments.
   */
  static Object call( PPPlugin plugin, String[] words ) throws Exception {
    for ( Method method : plugin.getClass().getMethods() ) {
      Class<?>[] types = method.getParameterTypes();
      if ( method.getName().equals( words[0] ) && types.length == words.length - 1 ) {
        Object[] args = new Object[types.length];
        for ( int i = 0; i < args.length; i++ ) {
          args[i] = types[i] == int.class ? Integer.valueOf( words[i + 1] ) : words[i + 1];
        }
        try {
          return method.invoke( plugin, args );
        } catch ( InvocationTargetException e ) {
          throw (Exception) e.getCause();
        }
      }
    }
    throw new NoSuchMethodException( words[0] + " with " + ( words.length - 1 ) + " arguments" );
  }
  
  /**
   * Usage: java -cp target/classes Browser SLIDES LANAME, then one call a line.
   */
  public static void main( String[] args ) throws Exception {
    PPPlugin plugin = load( Integer.parseInt( args[0] ), args[1] );
    plugin.setReceiver( new PPInterface() {
      public void onSlideChange( int slide ) {
        System.out.println( "onSlideChange " + slide );
      }
      public void onCssLoaded( int current ) {
        System.out.println( "onCssLoaded " + current );
      }
      public void onPPError( int errorCode ) {
        System.out.println( "onPPError " + errorCode );
      }
    } );
    BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
    for ( String line; ( line = in.readLine() ) != null; ) {
      try {
        System.out.println( line + " -> " + call( plugin, line.trim().split( "\\s+" ) ) );
      } catch ( Exception e ) {
        System.out.println( line + " -> error: " + e );
      }
    }
  }
}
