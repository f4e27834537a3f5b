/*
 * Adapts TreeNodeUtils.childrenOf to the GraphSearch child-supplier interface. It holds no state,
 * so the single shared instance can be reused.
 */
package app.nodes;

import graph.GraphSearch;
import model.TreeNode;

class ChildrenFunction implements GraphSearch.ChildSupplier<TreeNode> {

	public static final ChildrenFunction instance = new ChildrenFunction();

    @Override
	public Iterable<TreeNode> children(TreeNode input) {
		return TreeNodeUtils.childrenOf(input);
	}

}
