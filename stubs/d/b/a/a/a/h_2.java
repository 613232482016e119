/* Stand-in for the billing library's purchase details (billing is not rebuilt here). */
package d.b.a.a.a;

public class h_2 {
}
