// Part of the stand-in server: one app area's endpoints, named in data.json "areas"; its seed data, if any, in <AreaName>.json beside it.
package standin;

public interface Area {
    void register(StandInServer server);
}
