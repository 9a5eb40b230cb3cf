import java.util.HashMap;
import java.util.Map;
import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Stand-in for a browser's JavaScript object (the window, the document):
 * it holds named members, slots by index among them. No script runs here,
 * so call and eval throw.
 */
public class Page extends JSObject {
  
  private final Map<String, Object> members = new HashMap<>();
  
  public Object call( String name, Object... args ) {
    throw new JSException( "no script runs here: " + name );
  }
  
  public Object eval( String script ) {
    throw new JSException( "no script runs here: " + script );
  }
  
  public Object getMember( String name ) {
    return members.get( name );
  }
  
  public void setMember( String name, Object value ) {
    members.put( name, value );
  }
  
  public void removeMember( String name ) {
    members.remove( name );
  }
  
  public Object getSlot( int index ) {
    return getMember( String.valueOf( index ) );
  }
  
  public void setSlot( int index, Object value ) {
    setMember( String.valueOf( index ), value );
  }
}
