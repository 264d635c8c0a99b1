// Stand-in name for the result a Flutter method call is answered through (host side): the same
// reply as MethodChannelResult2 and km1.
package unnamed;

public interface Result extends MethodChannelResult2, km1 {
}
