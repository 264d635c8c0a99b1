// Stands in for the Flutter embedding's method-channel result under the name the app's handlers cast to.
package unnamed;

public interface MethodChannelResult extends MethodChannelResult2 {
}
