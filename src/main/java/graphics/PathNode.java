/*
 * Turns a list of path-data commands into android.graphics.Path calls, carrying the current point,
 * the subpath start and the last control point from one command to the next. Each node repeats its
 * command once per full group of parameters, and lower-case nodes add the current point to their
 * coordinates. Elliptic arcs go through arcTo, which finds the ellipse's centre and angles and
 * emits cubics, using ellipse for points and tangents.
 */
package graphics;

import android.graphics.Path;

// One path-data command and its numbers.
public class PathNode {

    /**
     * The command letter as given; its case picks absolute or relative coordinates.
     */
    public final char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * Clones params so that editing the copy leaves the original's array untouched.
     */
    public PathNode(PathNode other) {
        this(other.type, other.params.clone());
    }

    // Replays the commands onto path; lower-case commands are relative to the current point.
    public static void toPath(PathNode[] nodes, Path path) {
        // cx,cy track the current point, kx,ky the last control point, and sx,sy the start of the
        // current subpath.
        float cx = 0, cy = 0, kx = 0, ky = 0, sx = 0, sy = 0;
        // Starting at 'm' means the first s or t has no curve before it to mirror.
        char previous = 'm';
        for (PathNode node : nodes) {
            char type = node.type;
            char cmd = Character.toLowerCase(type);
            float[] v = node.params;
            // step is the parameter count of one repetition, e.g. 2 for m, l and t and 7 for a;
            // the end point is always the last two numbers of a group.
            int step = cmd == 'z' ? 0 : cmd == 'h' || cmd == 'v' ? 1 : cmd == 'm' || cmd == 'l' || cmd == 't' ? 2
                    : cmd == 's' || cmd == 'q' ? 4 : cmd == 'c' ? 6 : cmd == 'a' ? 7 : -1;
            if (step < 0) {
                throw new IllegalArgumentException("Unknown path command " + type);
            }
            // z closes the subpath and moves the current and control points back to its start, so
            // a relative command after it counts from there.
            if (step == 0) {
                path.close();
                cx = kx = sx;
                cy = ky = sy;
            }
            // A trailing partial group runs the index past params and throws
            // ArrayIndexOutOfBoundsException; a node with no params draws nothing.
            for (int k = 0; k < v.length && step > 0; k += step) {
                float ox = type == cmd ? cx : 0;
                float oy = type == cmd ? cy : 0;
                // Relative c from current point (10,5) with params 1,1,2,2,3,4 ends at (13,9); v
                // keeps the current x and h keeps the current y.
                float x = cmd == 'v' ? cx : ox + v[k + Math.max(step - 2, 0)];
                float y = cmd == 'h' ? cy : oy + v[k + step - 1];
                // For commands other than c, s, q and t, the next control point is just the end
                // point.
                float nkx = x;
                float nky = y;
                // S and T mirror the last control point when they follow a curve of their kind.
                boolean smooth = k > 0 || (cmd == 's' ? "cCsS" : "qQtT").indexOf(previous) >= 0;
                switch (cmd) {
                    case 'm':
                        // Only the first pair moves the pen and records the subpath start for z;
                        // later pairs draw lines.
                        if (k == 0) {
                            path.moveTo(x, y);
                            sx = x;
                            sy = y;
                        } else {
                            path.lineTo(x, y);
                        }
                        break;
                    case 'c':
                        nkx = ox + v[k + 2];
                        nky = oy + v[k + 3];
                        path.cubicTo(ox + v[k], oy + v[k + 1], nkx, nky, x, y);
                        break;
                    case 's':
                        nkx = ox + v[k];
                        nky = oy + v[k + 1];
                        // Mirrors the last control point about the current point: current (10,10)
                        // with control (6,8) gives (14,12); with no preceding curve the current
                        // point itself is used.
                        path.cubicTo(smooth ? 2 * cx - kx : cx, smooth ? 2 * cy - ky : cy, nkx, nky, x, y);
                        break;
                    case 'q':
                        nkx = ox + v[k];
                        nky = oy + v[k + 1];
                        path.quadTo(nkx, nky, x, y);
                        break;
                    case 't':
                        // The mirrored point becomes the new control point, so a chain of t
                        // segments keeps mirroring.
                        nkx = smooth ? 2 * cx - kx : cx;
                        nky = smooth ? 2 * cy - ky : cy;
                        path.quadTo(nkx, nky, x, y);
                        break;
                    case 'a':
                        // The parameters are rx, ry, the x-axis rotation in degrees and then the
                        // large-arc and sweep flags, where any non-zero value means true.
                        arcTo(path, cx, cy, x, y, v[k], v[k + 1], v[k + 2], v[k + 3] != 0, v[k + 4] != 0);
                        break;
                    // l, h and v all end up here as plain lines.
                    default:
                        path.lineTo(x, y);
                }
                cx = x;
                cy = y;
                kx = nkx;
                ky = nky;
            }
            // The node's own letter is kept, so the next smooth test sees whether the previous
            // node was a curve.
            previous = type;
        }
    }

    // An elliptic arc as cubic Beziers of at most a quarter turn each, by the SVG centre parameterisation.
    private static void arcTo(Path path, double x0, double y0, double x1, double y1, double rx, double ry,
            double degrees, boolean large, boolean sweep) {
        // Identical end points draw nothing.
        if (x0 == x1 && y0 == y1) {
            return;
        }
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        // A zero radius degenerates to a straight line to the end point.
        if (rx == 0 || ry == 0) {
            path.lineTo((float) x1, (float) y1);
            return;
        }
        double cos = Math.cos(Math.toRadians(degrees));
        double sin = Math.sin(Math.toRadians(degrees));
        double hx = (x0 - x1) / 2;
        double hy = (y0 - y1) / 2;
        // Rotates the half-chord into the ellipse's own axes.
        double px = cos * hx + sin * hy;
        double py = cos * hy - sin * hx;
        double scale = px * px / (rx * rx) + py * py / (ry * ry);
        // Radii too small to span the end points are scaled up until they just do: from (0,0) to
        // (4,0) with radii 1, scale is 4, so the radii become 2.
        if (scale > 1) {
            rx *= Math.sqrt(scale);
            ry *= Math.sqrt(scale);
        }
        double num = rx * rx * ry * ry - rx * rx * py * py - ry * ry * px * px;
        // max(0, …) keeps rounding from taking the root of a small negative number, and the sign
        // puts the centre on the side the flags select; in the example num is 0, so the centre is
        // the midpoint (2,0).
        double coef = Math.sqrt(Math.max(0, num / (rx * rx * py * py + ry * ry * px * px))) * (large == sweep ? -1 : 1);
        double qx = coef * rx * py / ry;
        double qy = -coef * ry * px / rx;
        double centerX = cos * qx - sin * qy + (x0 + x1) / 2;
        double centerY = sin * qx + cos * qy + (y0 + y1) / 2;
        // Angles are taken on the unit circle after dividing by the radii; in the example start is
        // π and turn is -π.
        double start = Math.atan2((py - qy) / ry, (px - qx) / rx);
        double turn = Math.atan2((-py - qy) / ry, (-px - qx) / rx) - start;
        // With sweep the angle must grow, so turn ends up positive, and without it negative; the
        // example's -π becomes π.
        if (sweep && turn < 0) {
            turn += 2 * Math.PI;
        } else if (!sweep && turn > 0) {
            turn -= 2 * Math.PI;
        }
        // One cubic per quarter turn or part of one; the 1e-9 keeps a turn of exactly π at two
        // segments instead of rounding up to three.
        int segments = (int) Math.max(1, Math.ceil(Math.abs(turn) / (Math.PI / 2) - 1e-9));
        double delta = turn / segments;
        // Handle length as a multiple of the tangent; for a quarter turn it is about 0.552.
        double t = 4.0 / 3 * Math.tan(delta / 4);
        for (int i = 0; i < segments; i++) {
            double a1 = start + i * delta;
            double a2 = a1 + delta;
            double[] p1 = ellipse(centerX, centerY, rx, ry, cos, sin, a1);
            double[] p2 = ellipse(centerX, centerY, rx, ry, cos, sin, a2);
            // Each control point lies t along the tangent from its end of the segment, the second
            // one going backwards.
            path.cubicTo((float) (p1[0] + t * p1[2]), (float) (p1[1] + t * p1[3]),
                    (float) (p2[0] - t * p2[2]), (float) (p2[1] - t * p2[3]), (float) p2[0], (float) p2[1]);
        }
    }

    // The point at angle a on the rotated ellipse, then its derivative.
    private static double[] ellipse(double cx, double cy, double rx, double ry, double cos, double sin, double a) {
        double ca = Math.cos(a);
        double sa = Math.sin(a);
        // The last two entries are the derivatives of the first two with respect to a, the tangent
        // that arcTo scales by t.
        return new double[] {cx + rx * ca * cos - ry * sa * sin, cy + rx * ca * sin + ry * sa * cos,
                -rx * sa * cos - ry * ca * sin, -rx * sa * sin + ry * ca * cos};
    }
}
