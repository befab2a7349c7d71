/*
 * Checks that a list of component definitions forms an acyclic dependency graph. sortComponents
 * indexes each component under a ComponentKey for every type it provides and links components
 * through their direct dependencies. It then peels off nodes that nothing pending still needs, in
 * the manner of Kahn's algorithm. If the number of peeled nodes equals the list size, it returns
 * and leaves the list as it was. Otherwise it throws DependencyCycleException naming the
 * components left tangled. A second provider of a non-set type is rejected before any linking.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DependencyGraphBuilder {
    /**
     * Map key pairing a qualifier with a set flag; equals and hashCode use both parts, so one
     * qualifier as a set and as a single value are different keys.
     */
    public static final class ComponentKey {
        public final QualifierKey<?> type;
        public final boolean isSet;

        public ComponentKey(QualifierKey qualifierKey, boolean isSet) {
            this.type = qualifierKey;
            this.isSet = isSet;
        }

        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof ComponentKey)) {
                return false;
            }
            ComponentKey other = (ComponentKey) o;
            if (other.type.equals(this.type) && other.isSet == this.isSet) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return ((1000003 ^ this.type.hashCode()) * 1000003) ^ Boolean.valueOf(this.isSet).hashCode();
        }

        // Not meant to be called; always fails.
        public ComponentKey() {
            throw null;
        }
    }

    /**
     * Graph node for one component: dependents collects the nodes that provide what this component
     * needs, and pendingDependencies collects nodes that still need this one.
     */
    public static final class ComponentNode {
        public final ComponentDefinition<?> component;
        public final HashSet dependents = new HashSet();
        public final HashSet pendingDependencies = new HashSet();

        public ComponentNode(ComponentDefinition<?> ComponentDefinition) {
            this.component = ComponentDefinition;
        }
    }


    public static void sortComponents(ArrayList arrayList) {
        HashMap hashMap = new HashMap(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentDefinition ComponentDefinition = (ComponentDefinition) it.next();
            ComponentNode componentNode = new ComponentNode(ComponentDefinition);
            Iterator it2 = ComponentDefinition.providedTypes.iterator();
            while (it2.hasNext()) {
                QualifierKey qualifierKey = (QualifierKey) it2.next();
                // A nonzero component type registers it as a set contributor, so several
                // components may share the key.
                ComponentKey componentKey = new ComponentKey(qualifierKey, ComponentDefinition.type != 0);
                if (!hashMap.containsKey(componentKey)) {
                    hashMap.put(componentKey, new HashSet());
                }
                Set set = (Set) hashMap.get(componentKey);
                // A non-set key keeps only its first provider, and a second one throws; a set key
                // gathers every contributor.
                if (set.isEmpty() || componentKey.isSet) {
                    set.add(componentNode);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", new Object[]{qualifierKey}));
                }
            }
        }
        for (Set<ComponentNode> privatePropertySet : (Collection<Set<ComponentNode>>) hashMap.values()) {

            for (ComponentNode componentNode : privatePropertySet) {

                for (DependencyRequirement dependency : componentNode.component.dependencies) {
                    // Only direct dependencies take part in the graph.
                    if (dependency.injection != 0) {
                        continue;
                    }
                    // A dependency of type 2 looks up the set-valued key; a dependency with no
                    // provider in the list adds no edge.
                    ComponentKey componentKey = new ComponentKey(dependency.qualifier, dependency.type == 2);
                    if (hashMap.containsKey(componentKey)) {
                        for (Object next : (Set) hashMap.get(componentKey)) {
                            // The consumer records the provider, and the provider records the
                            // consumer as pending.
                            componentNode.dependents.add(next);
                            ((ComponentNode) next).pendingDependencies.add(componentNode);
                        }
                    }
                }

            }

        }
        // Flatten to distinct nodes, since a component providing several types sits under several
        // keys.
        Set<ComponentNode> hashSet = new HashSet<>();
        for (Set set2 : (Collection<Set>) hashMap.values()) {
            hashSet.addAll(set2);
        }
        Set<ComponentNode> hashSet2 = new HashSet<>();
        for (ComponentNode componentNode : hashSet) {
            // Start from nodes no other component needs.
            if (componentNode.pendingDependencies.isEmpty()) {
                hashSet2.add(componentNode);
            }
        }
        int i2 = 0;
        while (!hashSet2.isEmpty()) {
            ComponentNode componentNode2 = (ComponentNode) hashSet2.iterator().next();
            hashSet2.remove(componentNode2);
            i2++;
            for (ComponentNode componentNode3 : (Set<ComponentNode>) componentNode2.dependents) {
                componentNode3.pendingDependencies.remove(componentNode2);
                if (componentNode3.pendingDependencies.isEmpty()) {
                    hashSet2.add(componentNode3);
                }
            }
        }
        // Every component was peeled, so there is no cycle.
        if (i2 == arrayList.size()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        for (ComponentNode componentNode4 : hashSet) {
            // Only nodes still both needing and needed go into the exception, which narrows the
            // list toward the cycle.
            if (!componentNode4.pendingDependencies.isEmpty() && !componentNode4.dependents.isEmpty()) {
                arrayList2.add(componentNode4.component);
            }
        }
        throw new DependencyCycleException(arrayList2);
    }
}
