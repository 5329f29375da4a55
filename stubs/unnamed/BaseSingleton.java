// Stand-in for the library base class that SingletonHolder shares one instance of.
package unnamed;

public class BaseSingleton {
}
