package netscape.plugin;

import netscape.javascript.JSObject;

/**
 * Stand-in for the browser's plug-in base class:
 * it holds the JavaScript window of the page that embeds the plug-in.
 */
public class Plugin {
  
  private JSObject window;
  
  /**
   * Returns the JavaScript window of the page that embeds the plug-in.
   */
  public JSObject getWindow() {
    return window;
  }
  
  /**
   * Called by the browser to hand over the page's window.
   */
  public void setWindow( JSObject window ) {
    this.window = window;
  }
}
