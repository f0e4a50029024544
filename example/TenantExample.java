/*
 * Builds two tenants, looks them up through a map-backed TenantService, and nests them on
 * TenantContextHolder. After each push and pop it hands the top of the stack to a TenantAware,
 * showing an inner scope hiding an outer one and then restoring it.
 */
import com.dorvario.atlas.tenancy.support.domain.Tenant;
import com.dorvario.atlas.tenancy.support.service.TenantService;
import com.dorvario.atlas.tenancy.support.spring.TenantAware;
import com.dorvario.atlas.tenancy.support.spring.TenantContextHolder;
import java.util.Map;

/**
 * Plays the caller's part: its own Tenant, TenantService and TenantAware around the holder.
 */
public class TenantExample {

    record SimpleTenant(String getId, String getKey) implements Tenant {
    }

    /**
     * Lookups are plain Map.get, so an unknown id or key yields null. Because the maps come from
     * Map.of, a null argument throws NullPointerException instead.
     */
    record MapTenantService(Map<String, Tenant> byId, Map<String, Tenant> byKey) implements TenantService {
        public Tenant lookupTenantById(final String tenantId) {
            return byId.get(tenantId);
        }

        public Tenant lookupTenantByKey(final String tenantKey) {
            return byKey.get(tenantKey);
        }
    }

    public static void main(final String[] args) {
        final Tenant acme = new SimpleTenant("1", "acme");
        final Tenant globex = new SimpleTenant("2", "globex");
        final TenantService service = new MapTenantService(
                Map.of("1", acme, "2", globex), Map.of("acme", acme, "globex", globex));
        // Prints the record's toString, for example "current tenant: SimpleTenant[getId=1,
        // getKey=acme]".
        final TenantAware aware = tenant -> System.out.println("current tenant: " + tenant);
        TenantContextHolder.push(service.lookupTenantByKey("acme"));
        aware.setTenant(TenantContextHolder.peek());
        TenantContextHolder.push(service.lookupTenantById("2"));
        aware.setTenant(TenantContextHolder.peek());
        // Pop returns globex and leaves acme on top for the next peek.
        System.out.println("popped: " + TenantContextHolder.pop());
        aware.setTenant(TenantContextHolder.peek());
        System.out.println("popped: " + TenantContextHolder.pop());
        aware.setTenant(TenantContextHolder.peek());
        // "initech" is in neither map, so this prints "unknown key: null".
        System.out.println("unknown key: " + service.lookupTenantByKey("initech"));
    }
}
