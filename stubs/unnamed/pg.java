// Stand-in for the UI toolkit's Material colour scheme under its LocationScreens name (ColorPalette implements it).
package unnamed;

public interface pg {
}
